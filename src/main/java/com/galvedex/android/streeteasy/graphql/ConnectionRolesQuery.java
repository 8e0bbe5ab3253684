/*
 * Describes one GraphQL query that takes no variables and asks for the viewer's industry
 * professional and, through the ConnectionRoles fragment, that professional's connection roles.
 * Callers build an instance, turn it into a request body with composeRequestBody, and turn the
 * server's reply back into a typed Response with parse. Parsing goes through responseFieldMapper,
 * whose Data.Mapper hands the reader down to Viewer.Mapper, then Industry_professional.Mapper,
 * then Fragments.Mapper, then ConnectionRoles.Mapper. Each value class has a marshaller that
 * writes the same fields back out in the same order, and caches its toString and hashCode in
 * volatile fields after the first call.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionRoles;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;

/**
 * Data is both the raw and the wrapped result type, so wrapData has nothing to convert. The third
 * type argument is the plain variables type because the query declares no variables.
 */
public final class ConnectionRolesQuery implements Query<ConnectionRolesQuery.Data, ConnectionRolesQuery.Data, Operation.Variables> {

    /**
     * One shared empty variables object. variables() returns it and the body composer serialises
     * it, so the request carries no variables.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Minified once, when the class loads. queryDocument returns this text, and the body composer
     * embeds it when the document is requested. The fragment definition travels in the same string
     * because the query spreads it under industry_professional, and its field selection has to
     * match what ConnectionRoles.Mapper reads.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify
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

    /**
     * Returned by operationId as this operation's identifier. Nothing in this class recomputes it,
     * so editing QUERY_DOCUMENT leaves it unchanged.
     */
    public static final String OPERATION_ID = "b9ca456bcf3b160e55642c1f98087d8824f98893dbe6e3fba49f1433e7757b8e";

    /**
     * A single shared name object returned by name(). Its string matches the operation name
     * written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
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
     * Returns its argument unchanged, because the raw and wrapped data types are the same Data
     * class.
     */
    @Override public Data wrapData(Data data) {
        return data;
    }

    /**
     * Returns a new Data.Mapper on each call. Each mapper creates its child mappers in its own
     * fields, so the whole mapper chain is built fresh here.
     */
    @Override public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override public Operation.Variables variables() {
        return variables;
    }

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text rather than relying on a persisted-query lookup.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                scalarTypeAdapters
        );
    }

    /**
     * Same as the overload above, but uses the default adapters ScalarTypeAdapters.DEFAULT.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                ScalarTypeAdapters.DEFAULT
        );
    }

    /**
     * Lets the caller choose persisted-query mode and whether the document text is included. The
     * two shorter overloads fix these choices to false and true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
            ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        );
    }

    /**
     * Reads the response from source and maps its data through responseFieldMapper, passing the
     * given scalar adapters on to the parser. Every other parse overload ends up here.
     */
    public Response<Data> parse(okio.BufferedSource source,
            ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Parses with the default adapters ScalarTypeAdapters.DEFAULT.
     */
    public Response<Data> parse(okio.BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Uses the default adapters and goes through the ByteString overload, which wraps the bytes
     * and calls the source overload.
     */
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Wraps the bytes in a new Buffer and hands off to the source overload.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The Builder constructor is package-private, so code outside the package gets instances
     * through this method. There is nothing to set because the query has no variables.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        Builder() {
        }

        /**
         * Each call returns a new query object. No fields differ between them, so all instances
         * behave the same.
         */
        public ConnectionRolesQuery build() {
            return new ConnectionRolesQuery();
        }
    }

    /**
     * Root of the parsed result, holding the single required viewer object.
     */
    public static class Data implements Operation.Data {
        final Viewer viewer;

        /**
         * checkNotNull throws with the given message when viewer is null. This is why equals,
         * hashCode and the marshaller use viewer without null checks.
         */
        public Data(Viewer viewer) {
            this.viewer = com.apollographql.apollo.api.internal.Utils.checkNotNull(viewer, "viewer == null");
        }

      /**
       * The false argument marks viewer as required. Index 0 is shared by the mapper and the
       * marshaller, so any reordering of this array must be mirrored in both.
       */
      static final ResponseField[] $responseFields = {
              ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())
      };

        public Viewer viewer() { return this.viewer; }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Writes viewer under its response field and lets the Viewer marshaller fill
                    // in the nested fields.
                    writer.writeObject($responseFields[0], viewer.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // The fields are final, so the string built on the first call stays correct. Two
            // threads racing here just build equal strings.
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
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.viewer.equals(that.viewer);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Caches a value computed only from final fields. For example, h starts at 1, times
            // 1000003 gives 1000003, and that is XORed with viewer's hash; a viewer hash of 0
            // would give 1000003. $hashCode is written before the volatile flag, so a reader that
            // sees the flag set also sees the stored hash.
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

        /**
         * Holds one Viewer.Mapper that is reused by every map call on this Data.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // readObject calls the inner reader on the viewer object. The result goes to the
                // Data constructor, which rejects null.
                final Viewer viewer = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return viewerFieldMapper.map(reader);
                    }
                });
                return new Data(viewer);
            }
        }
    }

    /**
     * The viewer's __typename is required, while industry_professional may be absent from the
     * response.
     */
    public static class Viewer {
        final String __typename;

        final Industry_professional industry_professional;

        public Viewer(String __typename, Industry_professional industry_professional) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            // Not null-checked, because the field is declared optional in $responseFields. A null
            // here stands for a viewer with no industry professional.
            this.industry_professional = industry_professional;
        }

      static final ResponseField[] $responseFields = {
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())
      };

        public String __typename() { return this.__typename; }

        public Industry_professional industry_professional() { return this.industry_professional; }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // A null industry professional is written as a null object instead of calling
                    // marshaller on it.
                    writer.writeObject($responseFields[1], industry_professional != null ? industry_professional.marshaller() : null);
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
                // The comparison of industry_professional handles null. Two viewers with equal
                // typenames and no professional are equal.
                return this.__typename.equals(that.__typename)
                        && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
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
                // A null professional contributes 0, so the hash stays stable. With a __typename
                // hash t, the result is ((1000003 ^ t) * 1000003) ^ 0, and int overflow simply
                // wraps.
                h ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Viewer> {
            final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

            @Override
            public Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads __typename first and then industry_professional, matching array indexes 0
                // and 1.
                final String __typename = reader.readString($responseFields[0]);
                final Industry_professional industry_professional = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Industry_professional>() {
                    @Override
                    public Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return industry_professionalFieldMapper.map(reader);
                    }
                });
                return new Viewer(__typename, industry_professional);
            }
        }
    }

    /**
     * Holds the professional's __typename and a Fragments holder, both required. The fragment's
     * fields are read from the same response object, not from a nested one.
     */
    public static class Industry_professional {
        final String __typename;

        private final Fragments fragments;

        public Industry_professional(String __typename, Fragments fragments) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

      /**
       * This class's mapper and marshaller use only index 0. The fragment's fields arrive through
       * Fragments.Mapper, which reads from the same reader.
       */
      static final ResponseField[] $responseFields = {
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      };

        public String __typename() { return this.__typename; }

        public Fragments fragments() { return this.fragments; }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Writes the fragment's fields into the same writer after __typename, so they
                    // sit flat inside the professional object, just as the query spreads them.
                    fragments.marshaller().marshal(writer);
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

        public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Passed the same reader rather than going through readObject, because the
                // fragment's fields sit on the professional object itself.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Industry_professional(__typename, fragments);
            }
        }

        /**
         * Holds the ConnectionRoles fragment data for one professional. The constructor requires
         * it, so every Industry_professional carries one.
         */
        public static class Fragments {
            final ConnectionRoles connectionRoles;

            public Fragments(ConnectionRoles connectionRoles) {
                this.connectionRoles = com.apollographql.apollo.api.internal.Utils.checkNotNull(connectionRoles, "connectionRoles == null");
            }

            public ConnectionRoles connectionRoles() { return this.connectionRoles; }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        // writeFragment writes the fragment's own fields at the current level
                        // rather than under a new key.
                        writer.writeFragment(connectionRoles.marshaller());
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

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * This is the field descriptor passed to readFragment. The empty list gives it no
                 * conditions.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final ConnectionRoles.Mapper connectionRolesFieldMapper = new ConnectionRoles.Mapper();

                @Override
                public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                    // The inner reader delegates to the ConnectionRoles mapper. Its result goes to
                    // the Fragments constructor, which rejects null.
                    final ConnectionRoles connectionRoles = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ConnectionRoles>() {
                        @Override
                        public ConnectionRoles read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                            return connectionRolesFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(connectionRoles);
                }
            }
        }
    }
}
