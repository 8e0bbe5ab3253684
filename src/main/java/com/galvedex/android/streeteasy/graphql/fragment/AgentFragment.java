/*
 * Holds one agent result shaped by a GraphQL fragment and converts it to and from the Apollo
 * response API. Mapper reads __typename, id, name and an optional license from a ResponseReader.
 * It hands the nested license to License.Mapper, which hands license_type to License_type.Mapper.
 * Each level is then built into an immutable object whose constructor rejects null required
 * values. marshaller() walks the same tree the other way, writing each field through a
 * ResponseWriter. Both directions address fields by position in each class's responseFields array,
 * so the array order, the reads and the writes must stay in step.
 */
package com.galvedex.android.streeteasy.graphql.fragment;

import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.LicenseType;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class AgentFragment {
  /**
   * GraphQL text of the fragment. Its top-level selections match the four entries of
   * responseFields below, and the nested license and license_type blocks match the License and
   * License_type classes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AgentFragment on IndustryProfessional {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  license {\n"
      + "    __typename\n"
      + "    license_type {\n"
      + "      __typename\n"
      + "      label\n"
      + "      type\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * marshaller() and Mapper use indexes 0 to 3 of this array. The fourth argument marks a field as
   * optional, so only license (true) may be absent from a response.
   */
  static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forObject("license", "license", null, true, Collections.emptyList())
  };

  final String __typename;

  final String id;

  final String name;

  final License license;

  /**
   * Lazily built toString result, where null means not built yet. Two threads may build it at the
   * same time, but all fields are final, so both produce equal strings.
   */
  private transient volatile String toStringValue;

  private transient volatile int hashCodeValue;

  /**
   * Set only after hashCodeValue is written. Both fields are volatile, so a thread that reads true
   * here also sees the stored hash.
   */
  private transient volatile boolean hashCodeMemoized;

  /**
   * license is the only argument not passed to Utils.b. A null license is kept as is, and equals,
   * hashCode and the marshaller all allow for it.
   */
  public AgentFragment(String __typename, String id, String name, License license) {
    // __typename, id and name are required. Utils.checkNotNull throws NullPointerException with
    // the given message when any of them is null, so a response missing one of them never becomes
    // an object.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.license = license;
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

  public License license() {
    return this.license;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(responseFields[0], __typename);
        // This cast assumes index 1 is the entry built with ResponseField.b and CustomType.ID. Moving that
        // entry breaks it.
        writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], id);
        writer.writeString(responseFields[2], name);
        // An absent license is written as a null object instead of calling marshaller() on null.
        writer.writeObject(responseFields[3], license != null ? license.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if (toStringValue == null) {
      toStringValue = "AgentFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "license=" + license
        + "}";
    }
    return toStringValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AgentFragment) {
      AgentFragment that = (AgentFragment) o;
      // The three required fields are compared directly because the constructor forbids null. Two
      // null licenses count as equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && ((this.license == null) ? (that.license == null) : this.license.equals(that.license));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
      // letting int overflow wrap. If __typename were "a" (hash 97), the first two steps give
      // 1000003 ^ 97 = 999970. A null license contributes 0.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= (license == null) ? 0 : license.hashCode();
      // The value is stored before the flag is set. With the order swapped, another thread could
      // see the flag and return the default 0.
      hashCodeValue = h;
      hashCodeMemoized = true;
    }
    return hashCodeValue;
  }

  /**
   * Nested object for the license selection. Both of its fields are required, while the outer
   * reference to it may be null.
   */
  public static class License {
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("license_type", "license_type", null, false, Collections.emptyList())
    };

    final String __typename;

    final License_type license_type;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Unlike the outer license, license_type is required here, so a License without one cannot be
     * built.
     */
    public License(String __typename, License_type license_type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.license_type = Utils.checkNotNull(license_type, "license_type == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public License_type license_type() {
      return this.license_type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // There is no null check here because the constructor already passed license_type
          // through Utils.b.
          writer.writeObject(responseFields[1], license_type.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "License{"
          + "__typename=" + __typename + ", "
          + "license_type=" + license_type
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof License) {
        License that = (License) o;
        // No null checks are needed, since the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.license_type.equals(that.license_type);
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
        h ^= license_type.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<License> {
      /**
       * Created once per License.Mapper and reused for every license_type it reads.
       */
      final License_type.Mapper license_typeFieldMapper = new License_type.Mapper();

      @Override
      public License map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // The ObjectReader passes the nested reader, positioned on license_type, to the shared
        // mapper.
        final License_type license_type = reader.readObject(responseFields[1], new ResponseReader.ObjectReader<License_type>() {
          @Override
          public License_type read(ResponseReader reader) {
            return license_typeFieldMapper.map(reader);
          }
        });
        return new License(__typename, license_type);
      }
    }
  }

  /**
   * Nested object for license_type, holding a label string and a type held as LicenseType.
   */
  public static class License_type {
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("label", "label", null, false, Collections.emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.emptyList())
    };

    final String __typename;

    final String label;

    final LicenseType type;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public License_type(String __typename, String label, LicenseType type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.label = Utils.checkNotNull(label, "label == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String label() {
      return this.label;
    }

    public LicenseType type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], label);
          // type is written back as the string from rawValue(), because the response field is
          // declared with forString.
          writer.writeString(responseFields[2], type.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "License_type{"
          + "__typename=" + __typename + ", "
          + "label=" + label + ", "
          + "type=" + type
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof License_type) {
        License_type that = (License_type) o;
        return this.__typename.equals(that.__typename)
         && this.label.equals(that.label)
         && this.type.equals(that.type);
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
        h ^= label.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<License_type> {
      @Override
      public License_type map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String label = reader.readString(responseFields[1]);
        final LicenseType type;
        // Read as a string first because the field is declared with forString; the conversion to
        // LicenseType happens next.
        final String typeValue = reader.readString(responseFields[2]);
        // A missing type becomes null here, and the constructor then hands it to Utils.b with the
        // "type == null" message. Present strings go through LicenseType.safeValueOf.
        type = typeValue != null ? LicenseType.safeValueOf(typeValue) : null;
        return new License_type(__typename, label, type);
      }
    }
  }

  /**
   * Entry point for reading the whole fragment. It reads fields in responseFields order and
   * delegates license to License.Mapper.
   */
  public static final class Mapper implements ResponseFieldMapper<AgentFragment> {
    final License.Mapper licenseFieldMapper = new License.Mapper();

    @Override
    public AgentFragment map(ResponseReader reader) {
      final String __typename = reader.readString(responseFields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
      final String name = reader.readString(responseFields[2]);
      // license is declared optional, so this can yield null, which the constructor accepts.
      final License license = reader.readObject(responseFields[3], new ResponseReader.ObjectReader<License>() {
        @Override
        public License read(ResponseReader reader) {
          return licenseFieldMapper.map(reader);
        }
      });
      return new AgentFragment(__typename, id, name, license);
    }
  }
}
