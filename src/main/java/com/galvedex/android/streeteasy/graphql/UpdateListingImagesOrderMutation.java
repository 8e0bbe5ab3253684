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

public final class UpdateListingImagesOrderMutation implements m_2<UpdateListingImagesOrderMutation.Data, UpdateListingImagesOrderMutation.Data, UpdateListingImagesOrderMutation.Variables> {
  /**
   * This id stands for the exact text of QUERY_DOCUMENT, so editing the document without a
   * matching id breaks requests that send only the id.
   */
  public static final String OPERATION_ID = "d877a4be2e87381403f418d6f8d9414daaf7e38e5755c163117698572a909ea5";

  public static final String QUERY_DOCUMENT = k_2.a("mutation UpdateListingImagesOrder($listing_class: ListingClass!, $listing_id: ID!, $images_order: [ID!]!, $lock_positions: Boolean) {\n" +
      "  update_listing_images_order(listing_class: $listing_class, listing_id: $listing_id, images_order: $images_order, lock_positions_for_autoupdate: $lock_positions) {\n" +
      "    __typename\n" +
      "    id\n" +
      "    url(width: 1024, height: 1024, quality: 70)\n" +
      "  }\n" +
      "}");

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "UpdateListingImagesOrder";
    }
  };

  private final UpdateListingImagesOrderMutation.Variables variables;

  /**
   * Required inputs are checked here as well as in Builder.build(), so direct construction gets
   * the same checks.
   */
  public UpdateListingImagesOrderMutation(ListingClass listing_class,
      String listing_id, List<String> images_order,
      d1.k_2<Boolean> lock_positions) {
    t_2.b(listing_class, "listing_class == null");
    t_2.b(listing_id, "listing_id == null");
    t_2.b(images_order, "images_order == null");
    t_2.b(lock_positions, "lock_positions == null");
    variables = new UpdateListingImagesOrderMutation.Variables(listing_class, listing_id, images_order, lock_positions);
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
  public UpdateListingImagesOrderMutation.Data wrapData(UpdateListingImagesOrderMutation.Data data) {
    return data;
  }

  @Override
  public UpdateListingImagesOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public f1.m_2<UpdateListingImagesOrderMutation.Data> responseFieldMapper() {
    return new UpdateListingImagesOrderMutation.Data.Mapper();
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    // Defaults send the full document and do not use the persisted id.
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source, d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 body, d1.t_2 scalarTypeAdapters) {
    return parse(new f_2().F(body), scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<Data> parse(i_2 body) {
    return parse(body, d1.t_2.d_4);
  }

  public static UpdateListingImagesOrderMutation.Builder builder() {
    return new UpdateListingImagesOrderMutation.Builder();
  }

  public static final class Builder {
    private ListingClass listing_class;

    private String listing_id;

    private List<String> images_order;

    /**
     * Starts at d1.k_2.a() instead of null, so build() can skip checking it while the constructor
     * still requires a non-null wrapper.
     */
    private d1.k_2<Boolean> lock_positions = d1.k_2.a();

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

    public Builder images_order(List<String> images_order) {
      this.images_order = images_order;
      return this;
    }

    public Builder lock_positions(Boolean lock_positions) {
      // Wraps whatever is passed, null included, whereas lock_positionsInput refuses a null
      // wrapper.
      this.lock_positions = d1.k_2.b(lock_positions);
      return this;
    }

    public Builder lock_positionsInput(d1.k_2<Boolean> lock_positions) {
      this.lock_positions = t_2.b(lock_positions, "lock_positions == null");
      return this;
    }

    public UpdateListingImagesOrderMutation build() {
      t_2.b(listing_class, "listing_class == null");
      t_2.b(listing_id, "listing_id == null");
      t_2.b(images_order, "images_order == null");
      return new UpdateListingImagesOrderMutation(listing_class, listing_id, images_order, lock_positions);
    }
  }

  public static final class Variables extends d1.n_2.c_2 {
    private final ListingClass listing_class;

    private final String listing_id;

    private final List<String> images_order;

    private final d1.k_2<Boolean> lock_positions;

    /**
     * Insertion order keeps the keys in declaration order; transient because it only repeats the
     * final fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ListingClass listing_class, String listing_id,
        List<String> images_order, d1.k_2<Boolean> lock_positions) {
      this.listing_class = listing_class;
      this.listing_id = listing_id;
      this.images_order = images_order;
      this.lock_positions = lock_positions;
      this.valueMap.put("listing_class", listing_class);
      this.valueMap.put("listing_id", listing_id);
      this.valueMap.put("images_order", images_order);
      // Only a defined optional input is sent
      if (lock_positions.b) {
        this.valueMap.put("lock_positions", lock_positions.a);
      }
    }

    public ListingClass listing_class() {
      return listing_class;
    }

    public String listing_id() {
      return listing_id;
    }

    public List<String> images_order() {
      return images_order;
    }

    public d1.k_2<Boolean> lock_positions() {
      return lock_positions;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; only the constructor fills the map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          // The enum goes out as its raw string value, not its Java name.
          writer.f("listing_class", listing_class.rawValue());
          writer.a("listing_id", CustomType.ID, listing_id);
          writer.c("images_order", new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) {
              for (String $item : images_order) {
                listItemWriter.c(CustomType.ID, $item);
              }
            }
          });
          // Must use the same test as the valueMap in the constructor, so the map and the written
          // variables list the same keys.
          if (lock_positions.b) {
            writer.g("lock_positions", lock_positions.a);
          }
        }
      };
    }
  }

  public static class Data implements d1.n_2.b_2 {
    /**
     * The argument name lock_positions_for_autoupdate differs from the variable name
     * lock_positions; both must match the query document, or the response field stops matching the
     * request.
     */
    static final r_2[] $responseFields = {
      r_2.f("update_listing_images_order", "update_listing_images_order", new s_2<String, Object>(4)
        .b("listing_class", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "listing_class")
        .a())
        .b("listing_id", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "listing_id")
        .a())
        .b("images_order", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "images_order")
        .a())
        .b("lock_positions_for_autoupdate", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "lock_positions")
        .a())
      .a(), false, Collections.emptyList())
    };

    final List<UpdateListingImagesOrderMutation.Update_listing_images_order> update_listing_images_order;

    /**
     * Caches are volatile with no lock; two threads may both compute, but they store the same
     * value because the fields never change.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list is stored as passed, and toString and hashCode are cached, so it must not change
     * after construction.
     */
    public Data(List<Update_listing_images_order> update_listing_images_order) {
      this.update_listing_images_order = t_2.b(update_listing_images_order, "update_listing_images_order == null");
    }

    public List<Update_listing_images_order> update_listing_images_order() {
      return this.update_listing_images_order;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.d($responseFields[0], update_listing_images_order, new p_2.b_2() {
            @Override
            public void a(List items, p_2.a_2 listItemWriter) {
              for (Object item : items) {
                listItemWriter.b(((Update_listing_images_order) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "update_listing_images_order=" + update_listing_images_order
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
        UpdateListingImagesOrderMutation.Data that = (UpdateListingImagesOrderMutation.Data) o;
        return this.update_listing_images_order.equals(that.update_listing_images_order);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With one field the result is 1000003 XOR the list hash; an empty list, whose hash is 1,
        // gives 1000002.
        h *= 1000003;
        h ^= update_listing_images_order.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      final Update_listing_images_order.Mapper update_listing_images_orderFieldMapper = new Update_listing_images_order.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        // One field mapper is shared by every item in the list.
        final List<Update_listing_images_order> update_listing_images_order = reader.e($responseFields[0], new f1.o_2.b_2<Update_listing_images_order>() {
          @Override
          public Update_listing_images_order a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Update_listing_images_order>() {
              @Override
              public Update_listing_images_order a(f1.o_2 reader) {
                return update_listing_images_orderFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(update_listing_images_order);
      }
    }
  }

  public static class Update_listing_images_order {
    /**
     * Mapper and marshaller read this array by index, so reordering it breaks both.
     */
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      r_2.h("url", "url", new s_2<String, Object>(3)
        .b("width", 1024)
        .b("height", 1024)
        .b("quality", 70)
      .a(), false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Update_listing_images_order(String __typename, String id,
        String url) {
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
          // The cast depends on index 1 being the custom-typed ID field.
          writer.h((r_2.d_2) $responseFields[1], id);
          writer.f($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Update_listing_images_order{"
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
      if (o instanceof Update_listing_images_order) {
        UpdateListingImagesOrderMutation.Update_listing_images_order that = (UpdateListingImagesOrderMutation.Update_listing_images_order) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The multiply-then-XOR is repeated once per field in declaration order, so reordering
        // fields changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Update_listing_images_order> {
      @Override
      public Update_listing_images_order map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        // The ID comes back untyped and is cast to String.
        final String id = (String) reader.f((r_2.d_2) $responseFields[1]);
        final String url = reader.a($responseFields[2]);
        return new Update_listing_images_order(__typename, id, url);
      }
    }
  }
}
