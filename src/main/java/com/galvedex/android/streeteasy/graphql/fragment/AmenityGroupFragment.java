/*
 * Holds a titled group of amenities, each with its own list of subitems, and converts it to and
 * from the Apollo response API. Mapper reads the group's fields, then reads amenities as a list
 * whose items are built by Amenity.Mapper. Amenity.Mapper in turn reads subitems through
 * Subitem.Mapper. marshaller() writes the same tree back, emitting each list item through that
 * item's own marshaller. Every read and write addresses fields by index in its class's
 * responseFields array, so that order must match across the array, Mapper and marshaller(). Each
 * object caches toString and hashCode on first use.
 */
package com.galvedex.android.streeteasy.graphql.fragment;

import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

public class AmenityGroupFragment {
  /**
   * GraphQL text for the fragment. It nests two levels of lists, amenities and then subitems,
   * which the Amenity and Subitem classes mirror.
   */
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
   * Index 0 is __typename, 1 is title and 2 is amenities. All are declared non-optional, and
   * amenities is a list field handled with list readers and writers.
   */
  static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forList("amenities", "amenities", null, false, Collections.emptyList())
  };

  final String __typename;

  final String title;

  /**
   * The reference passed in is kept as is. hashCode and toString are cached, so the list must not
   * change after construction.
   */
  final List<Amenity> amenities;

  private transient volatile String toStringValue;

  private transient volatile int hashCodeValue;

  /**
   * Set after hashCodeValue is stored, so a thread that reads true through this volatile also sees
   * the value.
   */
  private transient volatile boolean hashCodeMemoized;

  /**
   * Unlike license in AgentFragment, every field here goes through Utils.b. An empty amenities list
   * is a different value from null.
   */
  public AmenityGroupFragment(String __typename, String title, List<Amenity> amenities) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.amenities = Utils.checkNotNull(amenities, "amenities == null");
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

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(responseFields[0], __typename);
        writer.writeString(responseFields[1], title);
        // The ListWriter is given the items and must write each one. An empty list writes no
        // items, giving an empty list rather than null.
        writer.writeList(responseFields[2], amenities, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // Each item is cast to Amenity, so a list holding any other type makes marshal throw
              // ClassCastException.
              listItemWriter.writeObject(((Amenity) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if (toStringValue == null) {
      // Built once. amenities is rendered by the list's toString, which calls each
      // Amenity.toString, and that is cached in turn.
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
      // List.equals compares element by element in order, so the same amenities in a different
      // order are unequal.
      return this.__typename.equals(that.__typename)
       && this.title.equals(that.title)
       && this.amenities.equals(that.amenities);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      // Same multiply-by-1000003-then-XOR scheme as equals' fields. List.hashCode is
      // order-sensitive, which keeps it consistent with equals.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= amenities.hashCode();
      hashCodeValue = h;
      hashCodeMemoized = true;
    }
    return hashCodeValue;
  }

  public static final class Mapper implements ResponseFieldMapper<AmenityGroupFragment> {
    /**
     * One Amenity.Mapper serves every list item. It holds only its own Subitem.Mapper and keeps no
     * state between calls.
     */
    final Amenity.Mapper amenityFieldMapper = new Amenity.Mapper();

    @Override
    public AmenityGroupFragment map(ResponseReader reader) {
      final String __typename = reader.readString(responseFields[0]);
      final String title = reader.readString(responseFields[1]);
      // readList calls the ListReader once per element, and each element's fields are read as a
      // nested object through listItemReader.readObject.
      final List<Amenity> amenities = reader.readList(responseFields[2], new ResponseReader.ListReader<Amenity>() {
        @Override
        public Amenity read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Amenity>() {
            @Override
            public Amenity read(ResponseReader reader) {
              return amenityFieldMapper.map(reader);
            }
          });
        }
      });
      // If amenities came back null from the read, the constructor's check would throw instead of
      // building the group.
      return new AmenityGroupFragment(__typename, title, amenities);
    }
  }

  /**
   * One amenity in the list, with an id, a title and its own required list of subitems. These are
   * read and written the same way the group handles amenities.
   */
  public static class Amenity {
    /**
     * Order: 0 __typename, 1 id, 2 title, 3 subitems. Index 1 must stay the CustomType.ID entry
     * because of the ResponseField.CustomTypeField casts below.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.emptyList()),
        ResponseField.forList("subitems", "subitems", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final List<Subitem> subitems;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Amenity(String __typename, String id, String title, List<Subitem> subitems) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // An amenity with no subitems needs an empty list, because null is rejected.
      this.subitems = Utils.checkNotNull(subitems, "subitems == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], id);
          writer.writeString(responseFields[2], title);
          // Subitems are written like the group's amenities: each item is cast to Subitem and
          // written by its own marshaller().
          writer.writeList(responseFields[3], subitems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Subitem) item).marshaller());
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
        // subitems is compared in order, so equality covers the whole nested tree.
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
        // The multiply-XOR runs once per field, four times here. subitems.hashCode calls each
        // Subitem's cached hashCode.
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

    public static final class Mapper implements ResponseFieldMapper<Amenity> {
      /**
       * Created once per Amenity.Mapper and reused for every subitem.
       */
      final Subitem.Mapper subitemFieldMapper = new Subitem.Mapper();

      @Override
      public Amenity map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // The cast holds only while index 1 is the ResponseField.b entry with CustomType.ID.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        final String title = reader.readString(responseFields[2]);
        // Same two-step list read as the group's amenities: a ListReader call per element, then
        // readObject for that element's fields.
        final List<Subitem> subitems = reader.readList(responseFields[3], new ResponseReader.ListReader<Subitem>() {
          @Override
          public Subitem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Subitem>() {
              @Override
              public Subitem read(ResponseReader reader) {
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
   * Leaf of the tree, holding an id and a title with no nested objects.
   */
  public static class Subitem {
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Subitem(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], id);
          writer.writeString(responseFields[2], title);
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
        // All three fields are non-null by construction, so no null checks are needed.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // The result is ((1000003 ^ h1) * 1000003 ^ h2) * 1000003 ^ h3 in wrapping int arithmetic.
        // Here h1, h2 and h3 are the hashes of __typename, id and title.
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

    /**
     * Reads three scalar fields and builds a Subitem. A null from any read makes the constructor
     * throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Subitem> {
      @Override
      public Subitem map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // The CustomTypeField cast depends on index 1 being the entry built with forCustomType and
        // CustomType.ID.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        final String title = reader.readString(responseFields[2]);
        return new Subitem(__typename, id, title);
      }
    }
  }
}
