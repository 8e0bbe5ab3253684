package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.fragment.ConnectionRoles;

import d1.n_2;
import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;
import d1.t_2;

import f1.h_2;
import f1.k_2;
import f1.m_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;

public final class ConnectionRolesQuery implements p_2<ConnectionRolesQuery.Data, ConnectionRolesQuery.Data, n_2.c_2> {

    private final n_2.c_2 variables = n_2.a;

    /**
     * The fragment name and field names in this document must stay in step with the
     * $responseFields entries and the Mapper classes below.
     */
    public static final String QUERY_DOCUMENT = k_2.a
            ("query ConnectionRoles {\n" +
                    "  viewer {\n" +
                    "    __typename\n" +
                    "    industry_professional {\n" +
                    "      __typename\n" +
                    "      ...ConnectionRoles\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment ConnectionRoles on IndustryProfessional {\n" +
                    "  __typename\n" +
                    "  connection_roles {\n" +
                    "    __typename\n" +
                    "    display_name\n" +
                    "    statuses {\n" +
                    "      __typename\n" +
                    "      description\n" +
                    "      display_name\n" +
                    "      value\n" +
                    "    }\n" +
                    "    value\n" +
                    "  }\n" +
                    "}");

    public static final String OPERATION_ID = "b9ca456bcf3b160e55642c1f98087d8824f98893dbe6e3fba49f1433e7757b8e";

    public static final o_2 OPERATION_NAME = new o_2() {
        @Override public String name() {
            return "ConnectionRoles";
        }
    };

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The response type and the exposed data type are both Data, so no conversion is needed.
     */
    @Override public Data wrapData(Data data) {
        return data;
    }

    @Override public m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override public n_2.c_2 variables() {
        return variables;
    }

    /**
     * Sends the full query document without automatic persisting, using the given scalar adapters.
     */
    public i_2 composeRequestBody(t_2 scalarTypeAdapters) {
        return h_2.a(
                this,
                false,
                true,
                scalarTypeAdapters
        );
    }

    /**
     * Same as the overload above, but uses the default adapters t_2.d_4.
     */
    public i_2 composeRequestBody() {
        return h_2.a(
                this,
                false,
                true,
                t_2.d_4
        );
    }

    /**
     * Here the caller picks both flags. The other two overloads fix autoPersistQueries to false
     * and withQueryDocument to true, so they always send the full document.
     */
    @Override
    public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
            t_2 scalarTypeAdapters) {
        return h_2.a(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        );
    }

    public q_2<Data> parse(if_.h_2 source,
            t_2 scalarTypeAdapters) {
        return f1.q_2.a(source, this, scalarTypeAdapters);
    }

    /**
     * Parses with the default adapters t_2.d_4.
     */
    public q_2<Data> parse(if_.h_2 source) {
        return parse(source, t_2.d_4);
    }

    public q_2<Data> parse(i_2 byteString) {
        return parse(byteString, t_2.d_4);
    }

    /**
     * Wraps the bytes in a new f_2 and hands off to the source overload.
     */
    public q_2<Data> parse(i_2 byteString, t_2 scalarTypeAdapters) {
        return parse(new f_2().F(byteString), scalarTypeAdapters);
    }

    @Override public o_2 name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The query takes no variables, so the builder has nothing to set. build() returns a new
     * instance on each call.
     */
    public static final class Builder {
        Builder() {
        }

        public ConnectionRolesQuery build() {
            return new ConnectionRolesQuery();
        }
    }

    public static class Data implements n_2.b_2 {
        final Viewer viewer;

        public Data(Viewer viewer) {
            this.viewer = f1.t_2.b(viewer, "viewer == null");
        }

      /**
       * The names here must match the selections in QUERY_DOCUMENT. viewer is flagged false, and
       * the constructor rejects a null viewer.
       */
      static final r_2[] $responseFields = {
              r_2.g("viewer", "viewer", null, false, Collections.emptyList())
      };

        public Viewer viewer() { return this.viewer; }

        @Override
        public f1.n_2 marshaller() {
            return new f1.n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.b($responseFields[0], viewer.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused after that. A race only builds an equivalent
            // string twice.
            if ($toString == null) {
                $toString = "Data{"
                        + "viewer=" + viewer
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Data is not final, so instanceof also accepts subclasses.
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.viewer.equals(that.viewer);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and then cached. Both fields are volatile and the hash is stored
            // before the flag, so a thread that sees the flag set also sees the stored hash.
            // Threads that race only compute the same value twice. Example: if viewer.hashCode()
            // is 5, the result is 1000003 ^ 5 = 1000006.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= viewer.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements m_2<Data> {
            final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

            @Override
            public Data map(f1.o_2 reader) {
                final Viewer viewer = reader.c($responseFields[0], new f1.o_2.c_2<Viewer>() {
                    @Override
                    public Viewer a(f1.o_2 reader) {
                        return viewerFieldMapper.map(reader);
                    }
                });
                return new Data(viewer);
            }
        }
    }

    public static class Viewer {
        final String __typename;

        final Industry_professional industry_professional;

        public Viewer(String __typename, Industry_professional industry_professional) {
            this.__typename = f1.t_2.b(__typename, "__typename == null");
            // industry_professional gets no null check, so it may be null. equals, hashCode and
            // the marshaller all handle that case.
            this.industry_professional = industry_professional;
        }

      /**
       * The mapper and marshaller address these entries by position: index 0 is __typename and
       * index 1 is industry_professional. Their order must not change. Only industry_professional
       * is flagged true, which matches the constructor letting it be null.
       */
      static final r_2[] $responseFields = {
              r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
              r_2.g("industry_professional", "industry_professional", null, true, Collections.emptyList())
      };

        public String __typename() { return this.__typename; }

        public Industry_professional industry_professional() { return this.industry_professional; }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.f($responseFields[0], __typename);
                    // A missing industry_professional is written as an explicit null.
                    writer.b($responseFields[1], industry_professional != null ? industry_professional.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Viewer{"
                        + "__typename=" + __typename + ", "
                        + "industry_professional=" + industry_professional
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Viewer) {
                Viewer that = (Viewer) o;
                return this.__typename.equals(that.__typename)
                        && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The two-field form is ((1000003 ^ typenameHash) * 1000003) ^ professionalHash,
            // wrapping on int overflow. A null industry_professional contributes 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements m_2<Viewer> {
            final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

            @Override
            public Viewer map(f1.o_2 reader) {
                final String __typename = reader.a($responseFields[0]);
                final Industry_professional industry_professional = reader.c($responseFields[1], new f1.o_2.c_2<Industry_professional>() {
                    @Override
                    public Industry_professional a(f1.o_2 reader) {
                        return industry_professionalFieldMapper.map(reader);
                    }
                });
                return new Viewer(__typename, industry_professional);
            }
        }
    }

    public static class Industry_professional {
        final String __typename;

        private final Fragments fragments;

        public Industry_professional(String __typename, Fragments fragments) {
            this.__typename = f1.t_2.b(__typename, "__typename == null");
            this.fragments = f1.t_2.b(fragments, "fragments == null");
        }

      static final r_2[] $responseFields = {
              r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
              r_2.h("__typename", "__typename", null, false, Collections.emptyList())
      };

        public String __typename() { return this.__typename; }

        public Fragments fragments() { return this.fragments; }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.f($responseFields[0], __typename);
                    // Runs after __typename is written and shares the same writer, so the
                    // fragment's fields are merged into this object rather than nested under a
                    // key.
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Industry_professional{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Industry_professional) {
                Industry_professional that = (Industry_professional) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements m_2<Industry_professional> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Industry_professional map(f1.o_2 reader) {
                final String __typename = reader.a($responseFields[0]);
                // The fragment is mapped from this same reader, not from a nested field, because
                // its fields sit beside __typename in the same object. __typename is read first.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Industry_professional(__typename, fragments);
            }
        }

        public static class Fragments {
            final ConnectionRoles connectionRoles;

            public Fragments(ConnectionRoles connectionRoles) {
                // The fragment is required: Industry_professional cannot be built without it.
                this.connectionRoles = f1.t_2.b(connectionRoles, "connectionRoles == null");
            }

            public ConnectionRoles connectionRoles() { return this.connectionRoles; }

            public f1.n_2 marshaller() {
                return new f1.n_2() {
                    @Override
                    public void a(f1.p_2 writer) {
                        // Writes the fragment's fields straight onto the enclosing writer with no
                        // field key, so they land in the same object as __typename.
                        writer.c(connectionRoles.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "connectionRoles=" + connectionRoles
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.connectionRoles.equals(that.connectionRoles);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= connectionRoles.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public static final class Mapper implements m_2<Fragments> {
                static final r_2[] $responseFields = {
                        r_2.d("__typename", "__typename", Collections.emptyList())
                };

                final ConnectionRoles.Mapper connectionRolesFieldMapper = new ConnectionRoles.Mapper();

                @Override
                public Fragments map(f1.o_2 reader) {
                    // Reads the fragment through the __typename entry declared above, on the same
                    // object that Industry_professional already read its __typename from.
                    final ConnectionRoles connectionRoles = reader.d($responseFields[0], new f1.o_2.c_2<ConnectionRoles>() {
                        @Override
                        public ConnectionRoles a(f1.o_2 reader) {
                            return connectionRolesFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(connectionRoles);
                }
            }
        }
    }
}
