package com.galvedex.android.streeteasy.graphql.fragment;

import com.galvedex.android.streeteasy.graphql.type.CustomType;

import d1.r_2;

import f1.m_2;
import f1.n_2;
import f1.o_2;
import f1.p_2;
import f1.t_2;

import java.util.Collections;
import java.util.List;

/**
 * Immutable model of a titled amenity group, nested three levels deep: AmenityGroupFragment, then
 * Amenity, then Subitem. Each level keeps its own responseFields, and each level's Mapper and
 * marshaller index into that array by position.
 */
public class AmenityGroupFragment {
  public static final String FRAGMENT_DEFINITION = "fragment AmenityGroupFragment on SettingAmenityGroup {\n"
      + "  __typename\n"
      + "  title\n"
      + "  amenities {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    subitems {\n"
      + "      __typename\n"
      + "      id\n"
      + "      title\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Order is fixed: 0 __typename, 1 title, 2 amenities. The Mapper and the marshaller both depend
   * on it.
   */
  static final r_2[] responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.h("title", "title", null, false, Collections.emptyList()),
      r_2.f("amenities", "amenities", null, false, Collections.emptyList())
  };

  final String __typename;

  final String title;

  final List<Amenity> amenities;

  private transient volatile String toStringValue;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeMemoized;

  /**
   * Unlike license in AgentFragment, every field here goes through t_2.b. An empty amenities list
   * is a different value from null.
   */
  public AmenityGroupFragment(String __typename, String title, List<Amenity> amenities) {
    this.__typename = t_2.b(__typename, "__typename == null");
    this.title = t_2.b(title, "title == null");
    this.amenities = t_2.b(amenities, "amenities == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public List<Amenity> amenities() {
    return this.amenities;
  }

  public n_2 marshaller() {
    return new n_2() {
      @Override
      public void a(p_2 writer) {
        writer.f(responseFields[0], __typename);
        writer.f(responseFields[1], title);
        // The item writer casts each raw element to Amenity, so the list may hold only Amenity
        // objects. An empty list writes no items.
        writer.d(responseFields[2], amenities, new p_2.b_2() {
          @Override
          public void a(List items, p_2.a_2 listItemWriter) {
            for (Object item : items) {
              listItemWriter.b(((Amenity) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if (toStringValue == null) {
      toStringValue = "AmenityGroupFragment{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
        + "amenities=" + amenities
        + "}";
    }
    return toStringValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AmenityGroupFragment) {
      AmenityGroupFragment that = (AmenityGroupFragment) o;
      // List equality is order-sensitive, so the same amenities in a different order make two
      // groups unequal.
      return this.__typename.equals(that.__typename)
       && this.title.equals(that.title)
       && this.amenities.equals(that.amenities);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This uses the same 1000003 multiply-then-XOR scheme as AgentFragment. amenities.hashCode()
    // recurses into each Amenity and Subitem, and each of those caches its own hash after the
    // first call.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= amenities.hashCode();
      // The value must be stored before the flag is set. Otherwise another thread could see the
      // flag and return 0.
      hashCodeValue = h;
      hashCodeMemoized = true;
    }
    return hashCodeValue;
  }

  public static final class Mapper implements m_2<AmenityGroupFragment> {
    final Amenity.Mapper amenityFieldMapper = new Amenity.Mapper();

    @Override
    public AmenityGroupFragment map(o_2 reader) {
      final String __typename = reader.a(responseFields[0]);
      final String title = reader.a(responseFields[1]);
      // Each element goes through listItemReader and the shared amenityFieldMapper. That mapper is
      // created once per Mapper and reused for every element.
      final List<Amenity> amenities = reader.e(responseFields[2], new o_2.b_2<Amenity>() {
        @Override
        public Amenity a(o_2.a_2 listItemReader) {
          return listItemReader.a(new o_2.c_2<Amenity>() {
            @Override
            public Amenity a(o_2 reader) {
              return amenityFieldMapper.map(reader);
            }
          });
        }
      });
      return new AmenityGroupFragment(__typename, title, amenities);
    }
  }

  public static class Amenity {
    /**
     * Order: 0 __typename, 1 id, 2 title, 3 subitems. Index 1 must stay the CustomType.ID entry
     * because of the r_2.d_2 casts below.
     */
    static final r_2[] responseFields = {
        r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        r_2.h("title", "title", null, false, Collections.emptyList()),
        r_2.f("subitems", "subitems", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final List<Subitem> subitems;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Amenity(String __typename, String id, String title, List<Subitem> subitems) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.id = t_2.b(id, "id == null");
      this.title = t_2.b(title, "title == null");
      this.subitems = t_2.b(subitems, "subitems == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public List<Subitem> subitems() {
      return this.subitems;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.f(responseFields[0], __typename);
          writer.h((r_2.d_2) responseFields[1], id);
          writer.f(responseFields[2], title);
          // As at group level, each element is cast to Subitem, so a list holding any other type
          // fails here.
          writer.d(responseFields[3], subitems, new p_2.b_2() {
            @Override
            public void a(List items, p_2.a_2 listItemWriter) {
              for (Object item : items) {
                listItemWriter.b(((Subitem) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Amenity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "subitems=" + subitems
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Amenity) {
        Amenity that = (Amenity) o;
        // subitems is compared in order, just like amenities in the group.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.subitems.equals(that.subitems);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= subitems.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements m_2<Amenity> {
      final Subitem.Mapper subitemFieldMapper = new Subitem.Mapper();

      @Override
      public Amenity map(o_2 reader) {
        final String __typename = reader.a(responseFields[0]);
        // The cast holds only while index 1 is the r_2.b entry with CustomType.ID.
        final String id = (String) reader.f((r_2.d_2) responseFields[1]);
        final String title = reader.a(responseFields[2]);
        final List<Subitem> subitems = reader.e(responseFields[3], new o_2.b_2<Subitem>() {
          @Override
          public Subitem a(o_2.a_2 listItemReader) {
            return listItemReader.a(new o_2.c_2<Subitem>() {
              @Override
              public Subitem a(o_2 reader) {
                return subitemFieldMapper.map(reader);
              }
            });
          }
        });
        return new Amenity(__typename, id, title, subitems);
      }
    }
  }

  /**
   * Leaf level: only scalar fields, with no nested mapper or list.
   */
  public static class Subitem {
    static final r_2[] responseFields = {
        r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        r_2.h("title", "title", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Subitem(String __typename, String id, String title) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.id = t_2.b(id, "id == null");
      this.title = t_2.b(title, "title == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.f(responseFields[0], __typename);
          writer.h((r_2.d_2) responseFields[1], id);
          writer.f(responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Subitem{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subitem) {
        Subitem that = (Subitem) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements m_2<Subitem> {
      @Override
      public Subitem map(o_2 reader) {
        final String __typename = reader.a(responseFields[0]);
        // Same index-1 cast as in Amenity, so the entry order in this responseFields matters too.
        final String id = (String) reader.f((r_2.d_2) responseFields[1]);
        final String title = reader.a(responseFields[2]);
        return new Subitem(__typename, id, title);
      }
    }
  }
}
