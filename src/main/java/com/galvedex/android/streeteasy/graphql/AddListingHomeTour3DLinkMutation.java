package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingHomeTour3dLinkInput;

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
import java.util.Map;

/**
 * Add 3D Link for Listing Home Tour
 */
public final class AddListingHomeTour3DLinkMutation implements m_2<AddListingHomeTour3DLinkMutation.Data, AddListingHomeTour3DLinkMutation.Data, AddListingHomeTour3DLinkMutation.Variables> {
  public static final String OPERATION_ID = "8a8616506f7d9a9e685b63ad01a8389918401fa0bec0a31bcf9e92f2dd103b83";

  /**
   * $input is declared non-null. The name "input" must match the Variables key, the writer key and
   * the variableName in Data.responseFields.
   */
  public static final String QUERY_DOCUMENT = k_2.a("mutation AddListingHomeTour3DLink($input: ListingHomeTour3dLinkInput!) {\n"
      + "  add_listing_home_tour_3d_link(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "  }\n"
      + "}");

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "AddListingHomeTour3DLink";
    }
  };

  /**
   * Assigned only in the constructor, so each mutation instance carries its own input for its
   * whole life.
   */
  private final AddListingHomeTour3DLinkMutation.Variables variables;

  /**
   * The check here repeats the one in Builder.build(), so both creation paths treat input alike.
   */
  public AddListingHomeTour3DLinkMutation(ListingHomeTour3dLinkInput input) {
    t_2.b(input, "input == null");
    variables = new AddListingHomeTour3DLinkMutation.Variables(input);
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
  public AddListingHomeTour3DLinkMutation.Variables variables() {
    return variables;
  }

  @Override
  public f1.m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public q_2<Data> parse(if_.h_2 source, d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 byteString, d1.t_2 scalarTypeAdapters) {
    return parse(new f_2().F(byteString), scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<Data> parse(i_2 byteString) {
    return parse(byteString, d1.t_2.d_4);
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input stays null until input(...) is called, and build() puts it through the same check as the
   * constructor.
   */
  public static final class Builder {
    private ListingHomeTour3dLinkInput input;

    Builder() {
    }

    /**
     * Returns this so calls can be chained before build().
     */
    public Builder input(ListingHomeTour3dLinkInput input) {
      this.input = input;
      return this;
    }

    public AddListingHomeTour3DLinkMutation build() {
      t_2.b(input, "input == null");
      return new AddListingHomeTour3DLinkMutation(input);
    }
  }

  public static class Add_listing_home_tour_3d_link {
    /**
     * Read by index in marshaller and Mapper: 0 __typename, 1 id, 2 url.
     */
    static final r_2[] responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      r_2.h("url", "url", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Add_listing_home_tour_3d_link(String __typename, String id, String url) {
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
          writer.f(responseFields[0], Add_listing_home_tour_3d_link.this.__typename);
          // The cast ties index 1 to the entry built with CustomType.ID, so id must stay at that
          // position.
          writer.h((r_2.d_2) responseFields[1], Add_listing_home_tour_3d_link.this.id);
          writer.f(responseFields[2], Add_listing_home_tour_3d_link.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Add_listing_home_tour_3d_link{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Add_listing_home_tour_3d_link) {
        Add_listing_home_tour_3d_link that = (Add_listing_home_tour_3d_link) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        // Same scheme as the other types: multiply by 1000003, XOR each field's hash, and let int
        // overflow wrap.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements f1.m_2<Add_listing_home_tour_3d_link> {
      @Override
      public Add_listing_home_tour_3d_link map(f1.o_2 reader) {
        final String __typename = reader.a(responseFields[0]);
        final String id = reader.f((r_2.d_2) responseFields[1]);
        final String url = reader.a(responseFields[2]);
        return new Add_listing_home_tour_3d_link(__typename, id, url);
      }
    }
  }

  public static class Data implements d1.n_2.b_2 {
    /**
     * The argument refers to the operation variable by its name "input" instead of embedding a
     * value. Renaming the variable in QUERY_DOCUMENT or Variables needs the same change here.
     */
    static final r_2[] responseFields = {
      r_2.g("add_listing_home_tour_3d_link", "add_listing_home_tour_3d_link", new s_2<String, Object>(1)
        .b("input", new s_2<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "input")
        .a())
      .a(), false, Collections.emptyList())
    };

    final Add_listing_home_tour_3d_link add_listing_home_tour_3d_link;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Data(Add_listing_home_tour_3d_link add_listing_home_tour_3d_link) {
      this.add_listing_home_tour_3d_link = t_2.b(add_listing_home_tour_3d_link, "add_listing_home_tour_3d_link == null");
    }

    public Add_listing_home_tour_3d_link add_listing_home_tour_3d_link() {
      return this.add_listing_home_tour_3d_link;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b(responseFields[0], Data.this.add_listing_home_tour_3d_link.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Data{"
          + "add_listing_home_tour_3d_link=" + add_listing_home_tour_3d_link
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.add_listing_home_tour_3d_link.equals(that.add_listing_home_tour_3d_link);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.add_listing_home_tour_3d_link.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements f1.m_2<Data> {
      final Add_listing_home_tour_3d_link.Mapper add_listing_home_tour_3d_linkFieldMapper = new Add_listing_home_tour_3d_link.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        final Add_listing_home_tour_3d_link add_listing_home_tour_3d_link = reader.c(responseFields[0], new f1.o_2.c_2<Add_listing_home_tour_3d_link>() {
          @Override
          public Add_listing_home_tour_3d_link a(f1.o_2 reader) {
            return add_listing_home_tour_3d_linkFieldMapper.map(reader);
          }
        });
        return new Data(add_listing_home_tour_3d_link);
      }
    }
  }

  public static final class Variables extends d1.n_2.c_2 {
    private final ListingHomeTour3dLinkInput input;

    /**
     * LinkedHashMap keeps variables in insertion order. transient leaves the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ListingHomeTour3dLinkInput input) {
      this.input = input;
      // The key must equal the variable name declared in QUERY_DOCUMENT.
      this.valueMap.put("input", input);
    }

    public ListingHomeTour3dLinkInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot add or remove variables, but the view still
      // reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          // Written under the same "input" key that valueMap uses.
          writer.d("input", input.marshaller());
        }
      };
    }
  }
}
