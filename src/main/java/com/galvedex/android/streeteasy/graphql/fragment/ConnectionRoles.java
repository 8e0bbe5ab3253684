/*
 * Represents one industry professional's connection roles as an immutable tree: a list of
 * Connection_role, each carrying a list of Status entries. Each level has a Mapper that reads its
 * fields from a ResponseReader and a marshaller() that writes them back in the same
 * $responseFields order. Nested lists are handled by callbacks: readList/readObject on input and
 * writeList/writeObject on output, each delegating to the item type's own Mapper or marshaller.
 * Role and status values are enums in memory and raw strings on the wire. Every level caches
 * toString and hashCode after the first call.
 */
package com.galvedex.android.streeteasy.graphql.fragment;

import com.galvedex.android.streeteasy.graphql.type.ConnectionRole;
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

public class ConnectionRoles {
  /**
   * Selects a list of roles, and under each role a list of statuses; the nesting matches the
   * Connection_role and Status classes and their $responseFields arrays.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ConnectionRoles on IndustryProfessional {\n"
      + "  __typename\n"
      + "  connection_roles {\n"
      + "    __typename\n"
      + "    display_name\n"
      + "    statuses {\n"
      + "      __typename\n"
      + "      description\n"
      + "      display_name\n"
      + "      value\n"
      + "    }\n"
      + "    value\n"
      + "  }\n"
      + "}";

  /**
   * Both entries are required; connection_roles is declared as a list, so it is read and written
   * through list callbacks rather than as a single object.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forList("connection_roles", "connection_roles", null, false, Collections.emptyList())
  };

  final String __typename;

  /**
   * Stores the list reference it is given; the cached hash and string assume the list is not
   * changed after construction.
   */
  final List<Connection_role> connection_roles;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ConnectionRoles(String __typename,
      List<Connection_role> connection_roles) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // Both fields are required; an empty list is accepted, and only null is rejected.
    this.connection_roles = Utils.checkNotNull(connection_roles, "connection_roles == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Connection_role> connection_roles() {
    return this.connection_roles;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The ListWriter receives the raw list and casts it back to Connection_role, then writes
        // each role as a nested object through that role's marshaller, keeping the list order.
        writer.writeList($responseFields[1], connection_roles, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Connection_role item : (List<Connection_role>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ConnectionRoles{"
        + "__typename=" + __typename + ", "
        + "connection_roles=" + connection_roles
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectionRoles) {
      ConnectionRoles that = (ConnectionRoles) o;
      // List.equals compares elements in order, so the same roles in a different order make two
      // instances unequal.
      return this.__typename.equals(that.__typename)
       && this.connection_roles.equals(that.connection_roles);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The list's hash combines its elements' hashCode calls, which are memoized on each
    // Connection_role, so recomputation stays cheap.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= connection_roles.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ConnectionRoles> {
    final Connection_role.Mapper connection_roleFieldMapper = new Connection_role.Mapper();

    @Override
    public ConnectionRoles map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // For each list item, readObject opens a reader scoped to that item and the shared
      // Connection_role mapper builds it, so the result keeps the response order.
      final List<Connection_role> connection_roles = reader.readList($responseFields[1], new ResponseReader.ListReader<Connection_role>() {
        @Override
        public Connection_role read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Connection_role>() {
            @Override
            public Connection_role read(ResponseReader reader) {
              return connection_roleFieldMapper.map(reader);
            }
          });
        }
      });
      return new ConnectionRoles(__typename, connection_roles);
    }
  }

  /**
   * One role: a required display name, a required list of statuses, and the role value as a
   * ConnectionRole enum.
   */
  public static class Connection_role {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("display_name", "display_name", null, false, Collections.emptyList()),
      ResponseField.forList("statuses", "statuses", null, false, Collections.emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.emptyList())
    };

    final String __typename;

    final String display_name;

    final List<Status> statuses;

    final ConnectionRole value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Connection_role(String __typename, String display_name,
        List<Status> statuses, ConnectionRole value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.display_name = Utils.checkNotNull(display_name, "display_name == null");
      this.statuses = Utils.checkNotNull(statuses, "statuses == null");
      // The enum value is required, so a role that arrives without a value string fails here
      // rather than being built.
      this.value = Utils.checkNotNull(value, "value == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String display_name() {
      return this.display_name;
    }

    public List<Status> statuses() {
      return this.statuses;
    }

    public ConnectionRole value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], display_name);
          // Each status is written as a nested object through its own marshaller, using the same
          // cast-and-loop pattern as the outer role list.
          writer.writeList($responseFields[2], statuses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Status item : (List<Status>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // The ConnectionRole enum is written back as its raw string, which is never null because
          // the constructor checked it.
          writer.writeString($responseFields[3], value.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Connection_role{"
          + "__typename=" + __typename + ", "
          + "display_name=" + display_name + ", "
          + "statuses=" + statuses + ", "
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
      if (o instanceof Connection_role) {
        Connection_role that = (Connection_role) o;
        // Statuses are compared as an ordered list, so the same statuses in a different order do
        // not match.
        return this.__typename.equals(that.__typename)
         && this.display_name.equals(that.display_name)
         && this.statuses.equals(that.statuses)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= display_name.hashCode();
        h *= 1000003;
        h ^= statuses.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Status.Mapper that is reused for every status in every role this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Connection_role> {
      final Status.Mapper statusFieldMapper = new Status.Mapper();

      @Override
      public Connection_role map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String display_name = reader.readString($responseFields[1]);
        // Each status element is read through its own scoped reader and mapped by the shared
        // statusFieldMapper.
        final List<Status> statuses = reader.readList($responseFields[2], new ResponseReader.ListReader<Status>() {
          @Override
          public Status read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Status>() {
              @Override
              public Status read(ResponseReader reader) {
                return statusFieldMapper.map(reader);
              }
            });
          }
        });
        final String valueString = reader.readString($responseFields[3]);
        // A present string is converted with ConnectionRole.safeValueOf; a missing one stays null,
        // and the constructor then rejects it.
        final ConnectionRole value = valueString != null ? ConnectionRole.safeValueOf(valueString) : null;
        return new Connection_role(__typename, display_name, statuses, value);
      }
    }
  }

  /**
   * One status choice under a role, with the same four required fields and the same enum type as
   * ConnectionStatusFilter.
   */
  public static class Status {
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

    public Status(String __typename, String description,
        String display_name, ConnectionStatus value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.display_name = Utils.checkNotNull(display_name, "display_name == null");
      // All four fields are required; a null for any of them fails with that field's message.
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
          // The ConnectionStatus enum is written back as its raw string.
          writer.writeString($responseFields[3], value.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Status{"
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
      if (o instanceof Status) {
        Status that = (Status) o;
        return this.__typename.equals(that.__typename)
         && this.description.equals(that.description)
         && this.display_name.equals(that.display_name)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-by-1000003 and XOR mix as the other types, with no null branches since
      // every field is required.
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

    public static final class Mapper implements ResponseFieldMapper<Status> {
      @Override
      public Status map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        final String display_name = reader.readString($responseFields[2]);
        final String valueString = reader.readString($responseFields[3]);
        // A missing value string becomes null and is then rejected by the constructor; otherwise
        // it is converted through ConnectionStatus.safeValueOf.
        final ConnectionStatus value = valueString != null ? ConnectionStatus.safeValueOf(valueString) : null;
        return new Status(__typename, description, display_name, value);
      }
    }
  }
}
