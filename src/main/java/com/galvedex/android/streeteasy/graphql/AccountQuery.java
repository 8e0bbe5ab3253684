package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;

import d1.n_2;
import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;
import d1.t_2;

import f1.h_2;
import f1.k_2;
import f1.m_2;
import f1.s_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;

/**
 * Account query
 */
public final class AccountQuery implements p_2<AccountQuery.Data, AccountQuery.Data, n_2.c_2> {
  public static final String OPERATION_ID = "25d179a98a69ddc006ab55f971e81503da8620357d7f4a6a50b373ef5ef0ec60";

  /**
   * The url arguments (width 30, height 30, quality 80) are repeated in Headshot.responseFields.
   * Each selection here also lines up with a responseFields array below, so a change to the text
   * needs the matching change there.
   */
  public static final String QUERY_DOCUMENT = k_2.a("query Account {\n"
      + "  viewer {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    email\n"
      + "    industry_professional {\n"
      + "      __typename\n"
      + "      is_pro\n"
      + "      headshot {\n"
      + "        __typename\n"
      + "        url(width: 30, height: 30, quality: 80)\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "Account";
    }
  };

  /**
   * The query declares no arguments, so every instance shares this one variables value.
   */
  private final n_2.c_2 variables = n_2.a;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public n_2.c_2 variables() {
    return variables;
  }

  @Override
  public m_2<Data> responseFieldMapper() {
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

  public q_2<Data> parse(if_.h_2 source, t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 byteString, t_2 scalarTypeAdapters) {
    return parse(new f_2().F(byteString), scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source) {
    return parse(source, t_2.d_4);
  }

  public q_2<Data> parse(i_2 byteString) {
    return parse(byteString, t_2.d_4);
  }

  public i_2 composeRequestBody(t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  /**
   * Gives the same result as calling composeRequestBody(false, true, t_2.d_4).
   */
  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * The builder holds no state, so every AccountQuery it returns has the same id, document and
     * variables.
     */
    public AccountQuery build() {
      return new AccountQuery();
    }
  }

  /**
   * Holds the viewer object. Only name and industry_professional are stored unchecked and may be
   * null. equals, hashCode and marshaller branch on null for exactly these two.
   */
  public static class Viewer {
    /**
     * marshaller and Mapper read these entries by position (0 __typename, 1 id, 2 name, 3 email, 4
     * industry_professional). Inserting or reordering an entry means updating both.
     */
    static final r_2[] responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      r_2.h("name", "name", null, true, Collections.emptyList()),
      r_2.h("email", "email", null, false, Collections.emptyList()),
      r_2.g("industry_professional", "industry_professional", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String email;

    final Industry_professional industry_professional;

    /**
     * All data fields are final, so a cached string or hash never goes stale. A race between
     * threads only recomputes the same value.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Viewer(String __typename, String id, String name, String email,
        Industry_professional industry_professional) {
      this.__typename = f1.t_2.b(__typename, "__typename == null");
      this.id = f1.t_2.b(id, "id == null");
      this.name = name;
      this.email = f1.t_2.b(email, "email == null");
      this.industry_professional = industry_professional;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String email() {
      return this.email;
    }

    public Industry_professional industry_professional() {
      return this.industry_professional;
    }

    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f(responseFields[0], Viewer.this.__typename);
          // The cast ties index 1 to the entry built with CustomType.ID, so id must stay at that
          // position.
          writer.h((r_2.d_2) responseFields[1], Viewer.this.id);
          writer.f(responseFields[2], Viewer.this.name);
          writer.f(responseFields[3], Viewer.this.email);
          // An absent industry_professional is written as null instead of calling marshaller() on
          // it, which would throw NullPointerException.
          writer.b(responseFields[4], Viewer.this.industry_professional != null ? Viewer.this.industry_professional.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Viewer{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "email=" + email + ", "
          + "industry_professional=" + industry_professional
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Viewer) {
        Viewer that = (Viewer) o;
        // Only name and industry_professional are compared null-aware; the other fields are
        // dereferenced directly.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && this.email.equals(that.email)
         && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash. A
      // null field contributes 0, and int overflow wraps silently.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= this.email.hashCode();
        h *= 1000003;
        h ^= (this.industry_professional == null) ? 0 : this.industry_professional.hashCode();
        // The cache is written before the flag, and both are volatile. A thread that sees the flag
        // true therefore also sees the stored hash. Swapping these two lines could let another
        // thread return 0.
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements m_2<Viewer> {
      /**
       * One child mapper per Mapper instance, reused for every Viewer this mapper builds.
       */
      final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

      @Override
      public Viewer map(f1.o_2 reader) {
        final String __typename = reader.a(responseFields[0]);
        final String id = reader.f((r_2.d_2) responseFields[1]);
        final String name = reader.a(responseFields[2]);
        final String email = reader.a(responseFields[3]);
        final Industry_professional industry_professional = reader.c(responseFields[4], new f1.o_2.c_2<Industry_professional>() {
          @Override
          public Industry_professional a(f1.o_2 reader) {
            return industry_professionalFieldMapper.map(reader);
          }
        });
        return new Viewer(__typename, id, name, email, industry_professional);
      }
    }
  }

  /**
   * Holds industry_professional. headshot is stored as given and may be null.
   */
  public static class Industry_professional {
    /**
     * Read by index in marshaller and Mapper: 0 __typename, 1 is_pro, 2 headshot.
     */
    static final r_2[] responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.a("is_pro", "is_pro", null, false, Collections.emptyList()),
      r_2.g("headshot", "headshot", null, true, Collections.emptyList())
    };

    final String __typename;

    final boolean is_pro;

    final Headshot headshot;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Industry_professional(String __typename, boolean is_pro, Headshot headshot) {
      this.__typename = f1.t_2.b(__typename, "__typename == null");
      this.is_pro = is_pro;
      this.headshot = headshot;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean is_pro() {
      return this.is_pro;
    }

    public Headshot headshot() {
      return this.headshot;
    }

    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f(responseFields[0], Industry_professional.this.__typename);
          writer.e(responseFields[1], Industry_professional.this.is_pro);
          // A null headshot is written as null so that marshaller() is never called on a missing
          // object.
          writer.b(responseFields[2], Industry_professional.this.headshot != null ? Industry_professional.this.headshot.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Industry_professional{"
          + "__typename=" + __typename + ", "
          + "is_pro=" + is_pro + ", "
          + "headshot=" + headshot
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Industry_professional) {
        Industry_professional that = (Industry_professional) o;
        return this.__typename.equals(that.__typename)
         && this.is_pro == that.is_pro
         && (this.headshot == null ? that.headshot == null : this.headshot.equals(that.headshot));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false, so flipping is_pro changes the
        // result.
        h ^= Boolean.valueOf(this.is_pro).hashCode();
        h *= 1000003;
        h ^= (this.headshot == null) ? 0 : this.headshot.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements m_2<Industry_professional> {
      final Headshot.Mapper headshotFieldMapper = new Headshot.Mapper();

      @Override
      public Industry_professional map(f1.o_2 reader) {
        final String __typename = reader.a(responseFields[0]);
        final boolean is_pro = reader.h(responseFields[1]);
        final Headshot headshot = reader.c(responseFields[2], new f1.o_2.c_2<Headshot>() {
          @Override
          public Headshot a(f1.o_2 reader) {
            return headshotFieldMapper.map(reader);
          }
        });
        return new Industry_professional(__typename, is_pro, headshot);
      }
    }
  }

  /**
   * Holds the headshot image; both fields are passed through the same check in the constructor.
   */
  public static class Headshot {
    /**
     * These url arguments must match the ones in QUERY_DOCUMENT, or the field description
     * disagrees with the text sent.
     */
    static final r_2[] responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.h("url", "url", new s_2<String, Object>(3)
        .b("width", 30)
        .b("height", 30)
        .b("quality", 80)
        .a(), false, Collections.emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Headshot(String __typename, String url) {
      this.__typename = f1.t_2.b(__typename, "__typename == null");
      this.url = f1.t_2.b(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f(responseFields[0], Headshot.this.__typename);
          writer.f(responseFields[1], Headshot.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Headshot{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Headshot) {
        Headshot that = (Headshot) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements m_2<Headshot> {
      @Override
      public Headshot map(f1.o_2 reader) {
        final String __typename = reader.a(responseFields[0]);
        final String url = reader.a(responseFields[1]);
        return new Headshot(__typename, url);
      }
    }
  }

  /**
   * Root of the response. viewer is dereferenced directly in marshaller, equals and hashCode.
   */
  public static class Data implements n_2.b_2 {
    static final r_2[] responseFields = {
      r_2.g("viewer", "viewer", null, false, Collections.emptyList())
    };

    final Viewer viewer;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Data(Viewer viewer) {
      this.viewer = f1.t_2.b(viewer, "viewer == null");
    }

    public Viewer viewer() {
      return this.viewer;
    }

    @Override
    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.b(responseFields[0], Data.this.viewer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Data{"
          + "viewer=" + viewer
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
        return this.viewer.equals(that.viewer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: if viewer.hashCode() is 5, the result is 1000003 ^ 5 = 1000006.
        h ^= this.viewer.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements m_2<Data> {
      final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        final Viewer viewer = reader.c(responseFields[0], new f1.o_2.c_2<Viewer>() {
          @Override
          public Viewer a(f1.o_2 reader) {
            return viewerFieldMapper.map(reader);
          }
        });
        return new Data(viewer);
      }
    }
  }
}
