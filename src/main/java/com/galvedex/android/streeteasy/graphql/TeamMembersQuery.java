/*
 * Defines a GraphQL query without variables that fetches the viewer, its industry professional
 * record, that record's listing providers and each provider's agents, and turns the JSON reply
 * into a tree of nested value classes. A caller gets an instance from builder(), sends it through
 * composeRequestBody or the client, and passes the reply to parse. Parsing goes from Data down
 * through Viewer, Industry_professional, Listing_provider, Agent and Fragments, and each class's
 * Mapper hands its child objects to the next class's Mapper. Each class also has a marshaller that
 * writes the same fields back out in the same order. Each class caches its equals-related hashCode
 * and its toString in volatile fields, which works because all of its fields are final.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.AgentFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

/**
 * Data is both the raw and the wrapped result type, so wrapData can return its argument unchanged;
 * the variables type is the library's base Variables because the query declares none.
 */
public final class TeamMembersQuery implements Query<TeamMembersQuery.Data, TeamMembersQuery.Data, Operation.Variables> {
    /**
     * Returned by operationId(), which OperationRequestBodyComposer reads when it composes a
     * request body.
     */
    public static final String OPERATION_ID = "114e894e424cfbb5d91873b4bea8c0eb77907e0a143753d3900cccc26e6b9da4";
    /**
     * The query text followed by the AgentFragment definition, so the server can resolve the
     * ...AgentFragment spread under agents; minify runs once at class load. The field names here
     * must match the ResponseField tables below, because the mappers look up reply values by those
     * names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query TeamMembers {\n  viewer {\n    __typename\n    industry_professional {\n      __typename\n      listing_providers {\n        __typename\n        id\n        agents {\n          __typename\n          ...AgentFragment\n        }\n      }\n    }\n  }\n}\nfragment AgentFragment on IndustryProfessional {\n  __typename\n  id\n  name\n  license {\n    __typename\n    license_type {\n      __typename\n      label\n      type\n    }\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "TeamMembers";
        }
    };
    /**
     * Always the shared empty variables object, since the query document declares no variables.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Carries no settings, because the query has no variables to collect.
     */
    public static final class Builder {
        Builder() {
        }

        /**
         * Returns a fresh query each time; instances are interchangeable because none of them
         * holds per-instance state beyond the empty variables.
         */
        public TeamMembersQuery build() {
            return new TeamMembersQuery();
        }
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Each call returns a new Data.Mapper, which SimpleOperationResponseParser uses to turn the
     * reply's data section into Data.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Convenience form: automatic persisted queries off (false), the full query document included
     * (true), and the default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Same flags as the no-argument form, but the caller supplies the scalar adapters, for example
     * ones that handle the ID custom type.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Parses a whole response body with the default scalar adapters; the parser calls back into
     * this operation to get its field mapper.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Wraps the bytes in a new okio Buffer so that the ByteString overloads reuse the
     * BufferedSource path.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Identity, because the raw data type and the wrapped data type are both Data.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the reply; it holds the single required viewer object.
     */
    public static class Data implements Operation.Data {
        /**
         * Each ResponseField entry gives the response name, the field name, the arguments (none),
         * whether the field is optional, and its conditions; viewer is marked non-optional here.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())};
        /**
         * Lazily filled caches for hashCode and toString. They are volatile so a value written by
         * one thread is seen by the others, and if two threads race, each only recomputes the same
         * result.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Viewer viewer;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One child mapper per parent mapper, reused for every viewer this mapper reads.
             */
            final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readObject hands the nested viewer object to the shared Viewer.Mapper; if the
                // reply carries a null viewer, the constructor below rejects it.
                return new Data(responseReader.readObject($responseFields[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader responseReader) {
                        return Mapper.this.viewerFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        public Data(Viewer viewer) {
            // The viewer is required, matching its non-optional ResponseField, so equals and
            // hashCode can call it without a null check.
            this.viewer = Utils.checkNotNull(viewer, "viewer == null");
        }

        public Viewer viewer() {
            return this.viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes viewer under the same field it was read from and lets Viewer's
                    // marshaller write the object's body.
                    responseWriter.writeObject(Data.$responseFields[0], Data.this.viewer.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards, so later changes to a list that was
            // handed in at construction will not show up in the cached string.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{");
                sb.append("viewer=");
                sb.append(this.viewer);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                return this.viewer.equals(((Data) obj).viewer);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // One field, so the hash is the constant XOR that field's hash; for example, a
                // viewer hash of 0 gives 1000003.
                this.$hashCode = 1000003 ^ this.viewer.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * The reply's viewer object: a required __typename and an industry_professional that may be
     * null.
     */
    public static class Viewer {
        /**
         * Index 0 is the required __typename and index 1 is the optional industry_professional;
         * map and marshal address fields by these indexes, so the array order must stay as it is.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final Industry_professional industry_professional;

        public static final class Mapper implements ResponseFieldMapper<Viewer> {
            final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

            @Override
            public Viewer map(ResponseReader responseReader) {
                // Constructor arguments are read in table order, __typename first, then the nested
                // object through Industry_professional.Mapper; a null value is kept as null, which
                // the constructor allows.
                return new Viewer(responseReader.readString($responseFields[0]), responseReader.readObject($responseFields[1], new ResponseReader.ObjectReader<Industry_professional>() {
                    @Override
                    public Industry_professional read(ResponseReader responseReader) {
                        return Mapper.this.industry_professionalFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        public Viewer(String __typename, Industry_professional industry_professional) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // No null check here, unlike __typename, because the field is optional.
            this.industry_professional = industry_professional;
        }

        public String __typename() {
            return this.__typename;
        }

        public Industry_professional industry_professional() {
            return this.industry_professional;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Viewer.this.__typename);
                    ResponseField responseField = $responseFields[1];
                    Industry_professional industry_professional = Viewer.this.industry_professional;
                    // Passes a null marshaller when the object is absent, because calling
                    // marshaller() on a null reference would throw.
                    responseWriter.writeObject(responseField, industry_professional != null ? industry_professional.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Viewer{");
                sb.append("__typename=");
                sb.append(this.__typename);
                sb.append(", ");
                sb.append("industry_professional=");
                sb.append(this.industry_professional);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Viewer)) {
                return false;
            }
            Viewer viewer = (Viewer) obj;
            // Two viewers are equal only when their __typename strings match and their
            // industry_professional values are either both null or equal by value.
            if (!this.__typename.equals(viewer.__typename)) {
                return false;
            }
            Industry_professional industry_professional = this.industry_professional;
            Industry_professional otherIndustry_professional = viewer.industry_professional;
            if (industry_professional != null) {
                if (industry_professional.equals(otherIndustry_professional)) {
                    return true;
                }
            } else if (otherIndustry_professional == null) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Fields are mixed in order: 1000003 XOR the __typename hash, times 1000003, then
                // XOR the child's hash, with 0 used for a null child. For example, a typename hash
                // of 5 and a null child give (1000003 ^ 5) * 1000003 = 1000006 * 1000003, wrapped
                // to int.
                int hashCode = (1000003 ^ this.__typename.hashCode()) * 1000003;
                Industry_professional industry_professional = this.industry_professional;
                this.$hashCode = hashCode ^ (industry_professional == null ? 0 : industry_professional.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * The professional record under viewer: a required __typename plus an optional list of listing
     * providers.
     */
    public static class Industry_professional {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("listing_providers", "listing_providers", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final List<Listing_provider> listing_providers;

        public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
            final Listing_provider.Mapper listing_providerFieldMapper = new Listing_provider.Mapper();

            @Override
            public Industry_professional map(ResponseReader responseReader) {
                // readList calls the ListReader once per element. Each element is read as an
                // object and mapped by the one shared Listing_provider.Mapper, and the reply's
                // order is kept.
                return new Industry_professional(responseReader.readString($responseFields[0]), responseReader.readList($responseFields[1], new ResponseReader.ListReader<Listing_provider>() {
                    @Override
                    public Listing_provider read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Listing_provider>() {
                            @Override
                            public Listing_provider read(ResponseReader responseReader) {
                                return Mapper.this.listing_providerFieldMapper.map(responseReader);
                            }
                        });
                    }
                }));
            }
        }

        public Industry_professional(String __typename, List<Listing_provider> list) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Stored by reference with no copy and no null check, because listing_providers is
            // optional.
            this.listing_providers = list;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<Listing_provider> listing_providers() {
            return this.listing_providers;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Industry_professional.this.__typename);
                    // Each element writes itself through its own marshaller; the ListWriter gets a
                    // raw List, which is cast back to the element type.
                    responseWriter.writeList($responseFields[1], Industry_professional.this.listing_providers, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Listing_provider listing_provider : (List<Listing_provider>) list) {
                                listItemWriter.writeObject(listing_provider.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Industry_professional{");
                sb.append("__typename=");
                sb.append(this.__typename);
                sb.append(", ");
                sb.append("listing_providers=");
                sb.append(this.listing_providers);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Industry_professional)) {
                return false;
            }
            Industry_professional industry_professional = (Industry_professional) obj;
            // List.equals compares element by element in order, so the same providers in a
            // different order are not equal; two null lists count as equal.
            if (this.__typename.equals(industry_professional.__typename)) {
                List<Listing_provider> list = this.listing_providers;
                List<Listing_provider> otherList = industry_professional.listing_providers;
                if (list != null) {
                    if (list.equals(otherList)) {
                        return true;
                    }
                } else if (otherList == null) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (1000003 ^ this.__typename.hashCode()) * 1000003;
                List<Listing_provider> list = this.listing_providers;
                this.$hashCode = hashCode ^ (list == null ? 0 : list.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One listing provider: a required __typename, a required id of the ID custom scalar, and a
     * required list of agents.
     */
    public static class Listing_provider {
        /**
         * id is declared as a custom-type field for CustomType.ID, so reading and writing it goes
         * through the scalar adapters instead of plain string handling.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forList("agents", "agents", null, false, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final List<Agent> agents;
        final String __typename;
        final String id;

        public static final class Mapper implements ResponseFieldMapper<Listing_provider> {
            /**
             * Shared across all agents in every provider list this mapper reads.
             */
            final Agent.Mapper agentFieldMapper = new Agent.Mapper();

            @Override
            public Listing_provider map(ResponseReader responseReader) {
                // readCustomType converts the value with the ScalarTypeAdapters that were passed
                // to parse, and the result is then cast to String, so an ID adapter that yields
                // any other type makes this line throw ClassCastException.
                return new Listing_provider(responseReader.readString($responseFields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), responseReader.readList($responseFields[2], new ResponseReader.ListReader<Agent>() {
                    @Override
                    public Agent read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Agent>() {
                            @Override
                            public Agent read(ResponseReader responseReader) {
                                return Mapper.this.agentFieldMapper.map(responseReader);
                            }
                        });
                    }
                }));
            }
        }

        public Listing_provider(String __typename, String id, List<Agent> list) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            // agents is required, unlike listing_providers, so a null list fails here while an
            // empty list is accepted.
            this.agents = Utils.checkNotNull(list, "agents == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public List<Agent> agents() {
            return this.agents;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Listing_provider.this.__typename);
                    // The id goes back out through the same custom-type field, so the writer
                    // applies the ID adapter symmetrically.
                    responseWriter.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Listing_provider.this.id);
                    responseWriter.writeList($responseFields[2], Listing_provider.this.agents, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Agent agent : (List<Agent>) list) {
                                listItemWriter.writeObject(agent.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Listing_provider{");
                sb.append("__typename=");
                sb.append(this.__typename);
                sb.append(", ");
                sb.append("id=");
                sb.append(this.id);
                sb.append(", ");
                sb.append("agents=");
                sb.append(this.agents);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Listing_provider)) {
                return false;
            }
            Listing_provider listing_provider = (Listing_provider) obj;
            // All three fields are non-null after construction, so they are compared directly;
            // agents are compared in list order.
            if (this.__typename.equals(listing_provider.__typename) && this.id.equals(listing_provider.id) && this.agents.equals(listing_provider.agents)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The same chaining as the other classes, extended to three fields: ((1000003 ^
                // h(typename)) * 1000003 ^ h(id)) * 1000003 ^ h(agents).
                this.$hashCode = ((((1000003 ^ this.__typename.hashCode()) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.agents.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One agent entry: its __typename, with the rest of its data held in a Fragments wrapper that
     * carries the parsed AgentFragment.
     */
    public static class Agent {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        private final Fragments fragments;

        public static final class Mapper implements ResponseFieldMapper<Agent> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Agent map(ResponseReader responseReader) {
                // Both parts come from the same agent object. __typename is read through the field
                // table, then Fragments.Mapper reads the fragment's fields from that same reader,
                // not from a nested object.
                return new Agent(responseReader.readString($responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }

        public static class Fragments {
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            private transient volatile String $toString;
            final AgentFragment agentFragment;

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                final AgentFragment.Mapper agentFragmentFieldMapper = new AgentFragment.Mapper();
                /**
                 * The fragment is keyed on the __typename field of the current object, which
                 * readFragment uses to read AgentFragment from that object.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                @Override
                public Fragments map(ResponseReader responseReader) {
                    // The AgentFragment mapper is created once per Fragments.Mapper and reused for
                    // every agent.
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AgentFragment>() {
                        @Override
                        public AgentFragment read(ResponseReader responseReader) {
                            return Mapper.this.agentFragmentFieldMapper.map(responseReader);
                        }
                    }));
                }
            }

            public Fragments(AgentFragment agentFragment) {
                // Rejects a null fragment, so if readFragment yields null for an agent, mapping
                // that agent fails here.
                this.agentFragment = Utils.checkNotNull(agentFragment, "agentFragment == null");
            }

            public AgentFragment agentFragment() {
                return this.agentFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // writeFragment lets AgentFragment write its own fields into the current
                        // object, mirroring how they were read.
                        responseWriter.writeFragment(Fragments.this.agentFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{");
                    sb.append("agentFragment=");
                    sb.append(this.agentFragment);
                    sb.append("}");
                    this.$toString = sb.toString();
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.agentFragment.equals(((Fragments) obj).agentFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1000003 ^ this.agentFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        public Agent(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Agent.this.__typename);
                    // The fragment's fields are written into the agent's own object with the same
                    // writer, after __typename, not under a nested key.
                    Agent.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Agent{");
                sb.append("__typename=");
                sb.append(this.__typename);
                sb.append(", ");
                sb.append("fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Agent) {
                Agent agent = (Agent) obj;
                return this.__typename.equals(agent.__typename) && this.fragments.equals(agent.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // XOR is commutative, so this equals (1000003 ^ h(typename)) * 1000003 ^
                // h(fragments), the same formula the other two-field classes use.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }
}
