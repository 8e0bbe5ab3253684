/*
 * Holds one connection-status definition (type name, description, display name and a
 * ConnectionStatus value) as an immutable value with four required fields. Mapper reads the fields
 * by index from $responseFields and converts the value string to the enum. marshaller() writes the
 * same fields back in the same order, turning the enum back into its raw string. toString and
 * hashCode are computed once and cached.
 */
package com.galvedex.android.streeteasy.graphql.fragment;

import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class ConnectionStatusFilter {
  /**
   * Selects on ConnectionStatusDefinitions; the four selected fields match the four
   * $responseFields entries one for one.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ConnectionStatusFilter on ConnectionStatusDefinitions {\n"
      + "  __typename\n"
      + "  description\n"
      + "  display_name\n"
      + "  value\n"
      + "}";

  /**
   * Every entry is marked non-optional, which matches the constructor rejecting null for all four
   * fields.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("description", "description", null, false, Collections.emptyList()),
    ResponseField.forString("display_name", "display_name", null, false, Collections.emptyList()),
    ResponseField.forString("value", "value", null, false, Collections.emptyList())
  };

  final String __typename;

  final String description;

  final String display_name;

  final ConnectionStatus value;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ConnectionStatusFilter(String __typename, String description,
      String display_name, ConnectionStatus value) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.description = Utils.checkNotNull(description, "description == null");
    this.display_name = Utils.checkNotNull(display_name, "display_name == null");
    // The value is checked like the strings, so a status string the Mapper could not supply causes
    // a failure here.
    this.value = Utils.checkNotNull(value, "value == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String description() {
    return this.description;
  }

  public String display_name() {
    return this.display_name;
  }

  public ConnectionStatus value() {
    return this.value;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], description);
        writer.writeString($responseFields[2], display_name);
        // The enum is converted back to its raw string, mirroring the conversion the Mapper
        // performs on input.
        writer.writeString($responseFields[3], value.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ConnectionStatusFilter{"
        + "__typename=" + __typename + ", "
        + "description=" + description + ", "
        + "display_name=" + display_name + ", "
        + "value=" + value
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectionStatusFilter) {
      ConnectionStatusFilter that = (ConnectionStatusFilter) o;
      return this.__typename.equals(that.__typename)
       && this.description.equals(that.description)
       && this.display_name.equals(that.display_name)
       && this.value.equals(that.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash mixes in four non-null fields; it stores the value before setting the volatile flag
    // so that no thread can see the flag set while the hash is still 0.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= display_name.hashCode();
      h *= 1000003;
      h ^= value.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ConnectionStatusFilter> {
    @Override
    public ConnectionStatusFilter map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String description = reader.readString($responseFields[1]);
      final String display_name = reader.readString($responseFields[2]);
      final String valueString = reader.readString($responseFields[3]);
      // A null string stays null and is then rejected by the constructor; a non-null string goes
      // through ConnectionStatus.safeValueOf.
      final ConnectionStatus value = valueString != null ? ConnectionStatus.safeValueOf(valueString) : null;
      return new ConnectionStatusFilter(__typename, description, display_name, value);
    }
  }
}
