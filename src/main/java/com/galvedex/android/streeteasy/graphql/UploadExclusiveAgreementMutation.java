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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UploadExclusiveAgreementMutation implements m_2<UploadExclusiveAgreementMutation.Data, UploadExclusiveAgreementMutation.Data, UploadExclusiveAgreementMutation.Variables> {
  public static final String OPERATION_ID = "ca4381328a8cb5780ec2310fcabe59efd5f97528eea45456238d255911014e98";

  /**
   * The variable names here ($listing_id, $listing_class, $field_names) must match the keys in
   * Variables.valueMap, the names written by Variables.marshaller() and the "variableName" entries
   * in Data.$responseFields. A rename in one place has to be made in all four.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
    "mutation UploadExclusiveAgreement($listing_id: ID!, $listing_class: ListingClass!, $field_names: [String!]!) {\n"
        + "  upload_exclusive_agreements(listing_id: $listing_id, listing_class: $listing_class, field_names: $field_names) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "  }\n"
        + "}"
  );

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "UploadExclusiveAgreement";
    }
  };

  private final Variables variables;

  public UploadExclusiveAgreementMutation(String listing_id,
      ListingClass listing_class, List<String> field_names) {
    t_2.b(listing_id, "listing_id == null");
    t_2.b(listing_class, "listing_class == null");
    t_2.b(field_names, "field_names == null");
    variables = new Variables(listing_id, listing_class, field_names);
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
  public o_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Variables variables() {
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
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public i_2 composeRequestBody() {
    // These defaults send the full query document (withQueryDocument true) with autoPersistQueries
    // off.
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source,
      d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<Data> parse(i_2 request,
      d1.t_2 scalarTypeAdapters) {
    return parse(new f_2().F(request), scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 request) {
    return parse(request, d1.t_2.d_4);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String listing_id;

    private ListingClass listing_class;

    private List<String> field_names;

    Builder() {
    }

    public Builder listing_id(String listing_id) {
      this.listing_id = listing_id;
      return this;
    }

    public Builder listing_class(ListingClass listing_class) {
      this.listing_class = listing_class;
      return this;
    }

    public Builder field_names(List<String> field_names) {
      this.field_names = field_names;
      return this;
    }

    public UploadExclusiveAgreementMutation build() {
      // These are the same three checks the constructor makes, with a message naming whichever
      // argument is missing.
      t_2.b(listing_id, "listing_id == null");
      t_2.b(listing_class, "listing_class == null");
      t_2.b(field_names, "field_names == null");
      return new UploadExclusiveAgreementMutation(listing_id, listing_class, field_names);
    }
  }

  public static final class Variables extends d1.n_2.c_2 {
    private final String listing_id;

    private final ListingClass listing_class;

    private final List<String> field_names;

    /**
     * LinkedHashMap keeps the keys in declaration order. transient leaves the map out of Java
     * serialization while the three fields stay in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String listing_id, ListingClass listing_class,
        List<String> field_names) {
      this.listing_id = listing_id;
      this.listing_class = listing_class;
      // field_names is kept by reference. Later changes to the caller's list show up both in
      // field_names() and in the marshalled request.
      this.field_names = field_names;
      this.valueMap.put("listing_id", listing_id);
      this.valueMap.put("listing_class", listing_class);
      this.valueMap.put("field_names", field_names);
    }

    public String listing_id() {
      return listing_id;
    }

    public ListingClass listing_class() {
      return listing_class;
    }

    public List<String> field_names() {
      return field_names;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, not the map itself.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          // listing_id is written as CustomType.ID so it goes through the scalar adapters rather
          // than as a plain string.
          writer.a("listing_id", CustomType.ID, listing_id);
          // The enum is sent as its rawValue() string, so each ListingClass raw value has to match
          // a value the server's ListingClass type accepts.
          writer.f("listing_class", listing_class.rawValue());
          writer.c("field_names", new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) {
              // Items are written in the list's iteration order. An empty list produces an empty
              // array.
              for (Iterator it = field_names.iterator(); it.hasNext();) {
                String $item = (String)it.next();
                listItemWriter.a($item);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements d1.n_2.b_2 {
    static final r_2[] $responseFields = {
      r_2.f("upload_exclusive_agreements", "upload_exclusive_agreements", new s_2<String, Object>(3)
        .b("listing_id", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "listing_id")
        .a())
        .b("listing_class", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "listing_class")
        .a())
        .b("field_names", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "field_names")
        .a())
      .a(), false, Collections.emptyList())
    };

    final List<Upload_exclusive_agreement> upload_exclusive_agreements;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Upload_exclusive_agreement> upload_exclusive_agreements) {
      this.upload_exclusive_agreements = t_2.b(upload_exclusive_agreements, "upload_exclusive_agreements == null");
    }

    public List<Upload_exclusive_agreement> upload_exclusive_agreements() {
      return this.upload_exclusive_agreements;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // Each list element writes itself through its own marshaller(), using the field order of
          // Upload_exclusive_agreement.$responseFields.
          writer.d($responseFields[0], upload_exclusive_agreements, new p_2.b_2() {
            @Override
            public void a(List items, p_2.a_2 listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                Upload_exclusive_agreement $item = (Upload_exclusive_agreement)it.next();
                listItemWriter.b($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Caching is consistent because every field is final. A race only builds the same string
      // twice.
      if ($toString == null) {
        $toString = "Data{"
          + "upload_exclusive_agreements=" + upload_exclusive_agreements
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
        return this.upload_exclusive_agreements.equals(that.upload_exclusive_agreements);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: for an empty list, whose hashCode is 1, h = 1000003 ^ 1 = 1000002.
        h ^= upload_exclusive_agreements.hashCode();
        $hashCode = h;
        // $hashCode is written before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored hash. Two threads racing here only compute the same value
        // twice.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      /**
       * One nested mapper is created per Mapper and reused for every list item.
       */
      final Upload_exclusive_agreement.Mapper upload_exclusive_agreementFieldMapper = new Upload_exclusive_agreement.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        // Each element of the upload_exclusive_agreements list is mapped as a nested object
        // through the shared field mapper.
        final List<Upload_exclusive_agreement> upload_exclusive_agreements = reader.e($responseFields[0], new f1.o_2.b_2<Upload_exclusive_agreement>() {
          @Override
          public Upload_exclusive_agreement a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Upload_exclusive_agreement>() {
              @Override
              public Upload_exclusive_agreement a(f1.o_2 reader) {
                return upload_exclusive_agreementFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(upload_exclusive_agreements);
      }
    }
  }

  public static class Upload_exclusive_agreement {
    /**
     * The order of these entries is relied on by index in marshaller() and Mapper.map(): 0 is
     * __typename, 1 is id, 2 is url.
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

    public Upload_exclusive_agreement(String __typename, String id,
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
          writer.h((r_2.d_2) $responseFields[1], id);
          writer.f($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Upload_exclusive_agreement{"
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
      if (o instanceof Upload_exclusive_agreement) {
        Upload_exclusive_agreement that = (Upload_exclusive_agreement) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in as multiply-by-1000003, then XOR. Int overflow wraps, which is
      // expected. The fields are the same three that equals() compares, so equal objects hash
      // alike.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements f1.m_2<Upload_exclusive_agreement> {
      @Override
      public Upload_exclusive_agreement map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        // Only the id entry is declared with CustomType.ID, which is why index 1 alone is cast and
        // read as a custom scalar.
        final String id = (String) reader.f((r_2.d_2) $responseFields[1]);
        final String url = reader.a($responseFields[2]);
        return new Upload_exclusive_agreement(__typename, id, url);
      }
    }
  }
}
