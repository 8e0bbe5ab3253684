package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;

import d1.m_2;
import d1.o_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.n_2;
import f1.p_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AddListingVideoLinksMutation implements m_2<AddListingVideoLinksMutation.Data, AddListingVideoLinksMutation.Data, AddListingVideoLinksMutation.Variables> {
    /**
     * Returned unchanged by operationId(); it is not derived from QUERY_DOCUMENT anywhere in this
     * class.
     */
    public static final String OPERATION_ID = "d475f3ae5adad44ad642718cabd05ba08f72dad703b705cf771d6d75f9377f53";

    public static final String QUERY_DOCUMENT = k_2.a("mutation AddListingVideoLinks($listing_class: ListingClass!, $listing_id: ID!, $video_urls: [String!]!) {\n" +
            "  add_listing_video_links(listing_class: $listing_class, listing_id: $listing_id, video_urls: $video_urls) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    url\n" +
            "  }\n" +
            "}");

    /**
     * Matches the operation name declared in QUERY_DOCUMENT; keep the two in step if either is
     * renamed.
     */
    public static final o_2 OPERATION_NAME = new o_2() {
        @Override public String name() {
            return "AddListingVideoLinks";
        }
    };

    private final AddListingVideoLinksMutation.Variables variables;

    public AddListingVideoLinksMutation(ListingClass listing_class, String listing_id,
            List<String> video_urls) {
        // The Builder's build() makes these same calls with the same messages, so both ways of
        // constructing get them.
        t_2.b(listing_class, "listing_class == null");
        t_2.b(listing_id, "listing_id == null");
        t_2.b(video_urls, "video_urls == null");
        variables = new AddListingVideoLinksMutation.Variables(listing_class, listing_id, video_urls);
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
    public AddListingVideoLinksMutation.Data wrapData(AddListingVideoLinksMutation.Data data) {
        return data;
    }

    @Override
    public AddListingVideoLinksMutation.Variables variables() {
        return variables;
    }

    @Override
    public f1.m_2<AddListingVideoLinksMutation.Data> responseFieldMapper() {
        return new AddListingVideoLinksMutation.Data.Mapper();
    }

    @Override
    public o_2 name() {
        return OPERATION_NAME;
    }

    public i_2 composeRequestBody(d1.t_2 typeAdapters) {
        return h_2.a(this, false, true, typeAdapters);
    }

    /**
     * Same flags as the one-argument overload, with d1.t_2.d_4 as the default adapters.
     */
    public i_2 composeRequestBody() {
        return h_2.a(this, false, true, d1.t_2.d_4);
    }

    @Override
    public i_2 composeRequestBody(boolean firstFlag, boolean secondFlag, d1.t_2 typeAdapters) {
        return h_2.a(this, firstFlag, secondFlag, typeAdapters);
    }

    public q_2<Data> parse(if_.h_2 source, d1.t_2 typeAdapters) {
        return f1.q_2.a(source, this, typeAdapters);
    }

    /**
     * Delegates to the source-based overload, so both overloads parse the same way.
     */
    public q_2<Data> parse(i_2 content, d1.t_2 typeAdapters) {
        return parse(new f_2().F(content), typeAdapters);
    }

    public q_2<Data> parse(if_.h_2 source) {
        return parse(source, d1.t_2.d_4);
    }

    public q_2<Data> parse(i_2 content) {
        return parse(content, d1.t_2.d_4);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ListingClass listing_class;

        private String listing_id;

        private List<String> video_urls;

        Builder() {
        }

        public Builder listing_class(ListingClass listing_class) {
            this.listing_class = listing_class;
            return this;
        }

        public Builder listing_id(String listing_id) {
            this.listing_id = listing_id;
            return this;
        }

        public Builder video_urls(List<String> video_urls) {
            this.video_urls = video_urls;
            return this;
        }

        public AddListingVideoLinksMutation build() {
            t_2.b(listing_class, "listing_class == null");
            t_2.b(listing_id, "listing_id == null");
            t_2.b(video_urls, "video_urls == null");
            return new AddListingVideoLinksMutation(listing_class, listing_id, video_urls);
        }
    }

    public static final class Variables extends d1.n_2.c_2 {
        private final ListingClass listing_class;

        private final String listing_id;

        private final List<String> video_urls;

        /**
         * LinkedHashMap keeps the insertion order listing_class, listing_id, video_urls. The keys
         * must match the $-variable names in QUERY_DOCUMENT. It is transient, so it is not
         * serialized.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(ListingClass listing_class, String listing_id,
                List<String> video_urls) {
            this.listing_class = listing_class;
            this.listing_id = listing_id;
            this.video_urls = video_urls;
            this.valueMap.put("listing_class", listing_class);
            this.valueMap.put("listing_id", listing_id);
            this.valueMap.put("video_urls", video_urls);
        }

        public ListingClass listing_class() {
            return listing_class;
        }

        public String listing_id() {
            return listing_id;
        }

        public List<String> video_urls() {
            return video_urls;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view. The map itself is still the live one.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public f1.f_2 marshaller() {
            return new f1.f_2() {
                @Override
                public void a(g_2 writer) {
                    // rawValue() dereferences listing_class, so a null enum throws
                    // NullPointerException here when the variables are written.
                    writer.f("listing_class", listing_class.rawValue());
                    // Written with CustomType.ID to match the ID! type of $listing_id in the
                    // document.
                    writer.a("listing_id", CustomType.ID, listing_id);
                    writer.c("video_urls", new g_2.b_2() {
                        @Override
                        public void a(g_2.a_2 listItemWriter) {
                            // Items are written in list order. An empty list writes an empty
                            // array. A null list throws NullPointerException at this loop.
                            for (final String $item : video_urls) {
                                listItemWriter.a($item);
                            }
                        }
                    });
                }
            };
        }
    }

    public static class Data implements d1.n_2.b_2 {
        /**
         * Each argument entry names a variable by its key in Variables.valueMap. Renaming a
         * variable means changing it here, in valueMap and in QUERY_DOCUMENT.
         */
        static final r_2[] $responseFields = {
                r_2.f("add_listing_video_links", "add_listing_video_links", new s_2<>(3)
                        .b("listing_class", new s_2<>(2)
                                .b("kind", "Variable")
                                .b("variableName", "listing_class")
                                .a())
                        .b("listing_id", new s_2<>(2)
                                .b("kind", "Variable")
                                .b("variableName", "listing_id")
                                .a())
                        .b("video_urls", new s_2<>(2)
                                .b("kind", "Variable")
                                .b("variableName", "video_urls")
                                .a())
                        .a(), false, Collections.emptyList())
        };

        final List<Add_listing_video_link> add_listing_video_links;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(List<Add_listing_video_link> add_listing_video_links) {
            this.add_listing_video_links = t_2.b(add_listing_video_links, "add_listing_video_links == null");
        }

        public List<Add_listing_video_link> add_listing_video_links() {
            return this.add_listing_video_links;
        }

        @Override
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.d($responseFields[0], add_listing_video_links, new p_2.b_2() {
                        @Override
                        public void a(List items, p_2.a_2 listItemWriter) {
                            // This is an unchecked cast of the raw list. It holds because the only
                            // list passed at index 0 is add_listing_video_links.
                            for (final Add_listing_video_link item : (List<Add_listing_video_link>) items) {
                                listItemWriter.b(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Concurrent callers may each build the string. All fields are final, so every caller
            // gets an equal value.
            if ($toString == null) {
                $toString = "Data{"
                        + "add_listing_video_links=" + add_listing_video_links
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Data is not final, so a subclass instance can pass this check and compare equal.
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.add_listing_video_links.equals(that.add_listing_video_links);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For the single field, h = 1 * 1000003 = 1000003, and the result is 1000003 ^
            // add_listing_video_links.hashCode().
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= add_listing_video_links.hashCode();
                // The value is stored before the volatile flag is set. A thread that sees the flag
                // as true then also sees the stored value. Swapping these two lines could return
                // 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements f1.m_2<Data> {
            /**
             * One item mapper is shared by every element of the list and by every call to map().
             */
            final Add_listing_video_link.Mapper add_listing_video_linkFieldMapper = new Add_listing_video_link.Mapper();

            @Override
            public Data map(f1.o_2 responseReader) {
                return new Data(
                        responseReader.e($responseFields[0], new f1.o_2.b_2<Add_listing_video_link>() {
                            @Override
                            public Add_listing_video_link a(f1.o_2.a_2 listItemReader) {
                                return listItemReader.a(new f1.o_2.c_2<Add_listing_video_link>() {
                                    @Override
                                    public Add_listing_video_link a(f1.o_2 reader) {
                                        return Mapper.this.add_listing_video_linkFieldMapper.map(reader);
                                    }
                                });
                            }
                        })
                );
            }
        }
    }

    public static class Add_listing_video_link {
        /**
         * Positions matter. The marshaller and the Mapper address these by index, and both cast
         * index 1 to r_2.d_2. Reordering means updating both, or the id entry no longer lines up.
         */
        static final r_2[] $responseFields = {
                r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                r_2.h("url", "url", null, false, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Add_listing_video_link(String __typename, String id, String url) {
            this.__typename = t_2.b(__typename, "__typename == null");
            this.id = t_2.b(id, "id == null");
            this.url = t_2.b(url, "url == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String url() {
            return this.url;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.f($responseFields[0], __typename);
                    // The cast matches the custom-type entry built with CustomType.ID at index 1.
                    writer.h((r_2.d_2) $responseFields[1], id);
                    writer.f($responseFields[2], url);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Add_listing_video_link{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "url=" + url
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Add_listing_video_link) {
                Add_listing_video_link that = (Add_listing_video_link) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Worked example: h starts at 1000003, then h = ((1000003 ^ typename) * 1000003 ^
                // id) * 1000003 ^ url, with int overflow wrapping.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                // As in Data, the value is stored before the flag so that readers of the flag see
                // it.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements f1.m_2<Add_listing_video_link> {
            @Override
            public Add_listing_video_link map(f1.o_2 reader) {
                // Read in the same order as $responseFields, with the id read through the
                // custom-type entry.
                final String __typename = reader.a($responseFields[0]);
                final String id = (String) reader.f((r_2.d_2) $responseFields[1]);
                final String url = reader.a($responseFields[2]);
                return new Add_listing_video_link(__typename, id, url);
            }
        }
    }
}
