/*
 * Defines a GraphQL query with no arguments that fetches the viewer's list of notification
 * preferences, each with a type and a status. It also converts between the query, its request body
 * and typed results. The outer class gives the Apollo runtime its id, minified text, name and
 * empty variables. Data holds a Viewer, which holds a list of Notification_preference items.
 * Parsing goes from Data.Mapper to Viewer.Mapper, then calls Notification_preference.Mapper once
 * per list element; the enum fields are read as strings and converted through safeValueOf.
 * Marshalling writes the same tree back with the same descriptors and turns the enums back into
 * raw strings.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.NotificationPreferenceStatus;
import com.galvedex.android.streeteasy.graphql.type.NotificationType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class NotificationPreferencesQuery implements Query<NotificationPreferencesQuery.Data, NotificationPreferencesQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier returned by operationId(); the request composer uses it when persisted
     * queries are requested.
     */
    public static final String OPERATION_ID = "a0a9e350ae99bd56b21e6abda74826d990329eb434cccd4bf5f387c9bbbfd6ac";

    /**
     * Minified once, when the class loads. The selected fields must match the descriptors below,
     * and type and status arrive as strings that the mapper turns into enums.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NotificationPreferences {\n" +
    "  viewer {\n" +
    "    __typename\n" +
    "    notification_preferences {\n" +
    "      __typename\n" +
    "      type\n" +
    "      status\n" +
    "    }\n" +
    "  }\n" +
    "}");

    public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
        return "NotificationPreferences";
      }
    };

    /**
     * There are no arguments, so variables() always returns this shared empty instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public static Builder builder() {
      return new Builder();
    }

    @Override
    public String operationId() {
      return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
      return QUERY_DOCUMENT;
    }

    /**
     * The parsed type and the wrapped type are the same, so data passes through unchanged.
     */
    @Override
    public Data wrapData(Data data) {
      return data;
    }

    @Override
    public Operation.Variables variables() {
      return variables;
    }

    /**
     * Returns a new Data.Mapper on each call; it builds the Viewer mapper and the item mapper when
     * it is constructed.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
      return new Data.Mapper();
    }

    @Override
    public OperationName name() {
      return OPERATION_NAME;
    }

    /**
     * Fixed defaults: autoPersistQueries is false and withQueryDocument is true, with ScalarTypeAdapters.DEFAULT as
     * the adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same fixed flags as the no-argument overload, but with scalar adapters chosen by the caller.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Full form used by the runtime. The two overloads above fix autoPersistQueries to false and
     * withQueryDocument to true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT; the ByteString overloads below also end up in the
     * two-argument source form.
     */
    public Response<Data> parse(okio.BufferedSource source) throws IOException {
      return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(okio.BufferedSource source,
        ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      // Every parse overload ends here. The query is passed so the parser can get
      // responseFieldMapper() and build Data.
      return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
      return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString,
        ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      // Wraps the bytes in a new Buffer so parsing goes through the BufferedSource path.
      return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * A notification preference setting for a user
     */
    public static class Notification_preference {
      /**
       * type and status are declared as plain string fields even though they hold enums: the
       * Mapper converts them when reading, and the marshaller writes rawValue() when writing. All
       * three fields are required.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.emptyList())
      };

      final String __typename;

      final NotificationType type;

      final NotificationPreferenceStatus status;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      /**
       * The three cache fields are transient and volatile and are filled on first use. Because the
       * data fields are final, a race between threads produces the same value.
       */
      private transient volatile boolean $hashCodeMemoized;

      /**
       * All three arguments pass through com.apollographql.apollo.api.internal.Utils.b, and equals and hashCode later dereference each
       * of them without a null check.
       */
      public Notification_preference(String __typename, NotificationType type,
          NotificationPreferenceStatus status) {
        this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
        this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
      }

      /**
       * The name of the current Object type at runtime.
       */
      public String __typename() {
        return this.__typename;
      }

      /**
       * Notification type
       */
      public NotificationType type() {
        return this.type;
      }

      /**
       * Notification Preference status
       */
      public NotificationPreferenceStatus status() {
        return this.status;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // Enums are written as their raw strings, the same form the Mapper reads back through
            // safeValueOf.
            writer.writeString($responseFields[1], type.rawValue());
            writer.writeString($responseFields[2], status.rawValue());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Notification_preference{"
            + "__typename=" + __typename + ", "
            + "type=" + type + ", "
            + "status=" + status
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Notification_preference) {
          Notification_preference that = (Notification_preference) o;
          // Compares all three fields directly, because the constructor guarantees none of them is
          // null.
          return (this.__typename.equals(that.__typename))
           && (this.type.equals(that.type))
           && (this.status.equals(that.status));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same multiply-then-XOR scheme with 1000003 over three fields. Swapping type and status
        // between two objects generally changes the hash, because each step multiplies what came
        // before.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          h ^= type.hashCode();
          h *= 1000003;
          h ^= status.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Notification_preference> {
        @Override
        public Notification_preference map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Each enum field is read as a string first. A null string leaves the enum null, which
          // the constructor then rejects; a non-null string goes through safeValueOf.
          final String __typename = reader.readString($responseFields[0]);
          final NotificationType type;
          String typeStr = reader.readString($responseFields[1]);
          if (typeStr != null) {
            type = NotificationType.safeValueOf(typeStr);
          } else {
            type = null;
          }
          final NotificationPreferenceStatus status;
          String statusStr = reader.readString($responseFields[2]);
          if (statusStr != null) {
            status = NotificationPreferenceStatus.safeValueOf(statusStr);
          } else {
            status = null;
          }
          return new Notification_preference(__typename, type, status);
        }
      }
    }

    public static class Viewer {
      /**
       * notification_preferences is declared with ResponseField.f and is read item by item in the Mapper,
       * unlike the single nested objects elsewhere.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("notification_preferences", "notification_preferences", null, false, Collections.emptyList())
      };

      final String __typename;

      /**
       * Required list. The constructor rejects null, but an empty list passes the check, and the
       * remaining members handle it without special cases.
       */
      final List<Notification_preference> notification_preferences;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Viewer(String __typename,
          List<Notification_preference> notification_preferences) {
        this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.notification_preferences = com.apollographql.apollo.api.internal.Utils.checkNotNull(notification_preferences, "notification_preferences == null");
      }

      /**
       * The name of the current Object type at runtime.
       */
      public String __typename() {
        return this.__typename;
      }

      /**
       * Notification preferences
       */
      public List<Notification_preference> notification_preferences() {
        return this.notification_preferences;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // Each element is written as a nested object through its own marshaller. The raw List
            // parameter is cast back to the element type for the loop.
            writer.writeList($responseFields[1], notification_preferences, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
              @Override
              public void write(List list, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                for (Notification_preference notification_preference : (List<Notification_preference>) list) {
                  listItemWriter.writeObject(notification_preference.marshaller());
                }
              }
            });
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Viewer{"
            + "__typename=" + __typename + ", "
            + "notification_preferences=" + notification_preferences
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Viewer) {
          Viewer that = (Viewer) o;
          // Uses List.equals, so the two lists must hold equal elements in the same order.
          return (this.__typename.equals(that.__typename))
           && (this.notification_preferences.equals(that.notification_preferences));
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
          // List.hashCode depends on element order, which keeps it consistent with the
          // order-sensitive equals.
          h ^= notification_preferences.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Viewer> {
        /**
         * Created once per Viewer.Mapper and shared by every list element read.
         */
        final Notification_preference.Mapper notification_preferenceFieldMapper = new Notification_preference.Mapper();

        @Override
        public Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final String __typename = reader.readString($responseFields[0]);
          // readList calls the ListReader once per array element, and each call reads that element
          // as an object through the shared item mapper.
          final List<Notification_preference> notification_preferences = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Notification_preference>() {
            @Override
            public Notification_preference read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Notification_preference>() {
                @Override
                public Notification_preference read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                  return notification_preferenceFieldMapper.map(reader);
                }
              });
            }
          });
          return new Viewer(__typename, notification_preferences);
        }
      }
    }

    public static class Data implements Operation.Data {
      static final ResponseField[] $responseFields = {
        ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())
      };

      final Viewer viewer;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * viewer is required; checkNotNull throws if the response produced none.
       */
      public Data(Viewer viewer) {
        this.viewer = com.apollographql.apollo.api.internal.Utils.checkNotNull(viewer, "viewer == null");
      }

      public Viewer viewer() {
        return this.viewer;
      }

      @Override
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // viewer is non-null by construction, so its marshaller is called directly.
            writer.writeObject($responseFields[0], viewer.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Data{"
            + "viewer=" + viewer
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
          // Equality rests entirely on the viewer, which compares its typename and then the whole
          // preference list.
          return (this.viewer.equals(that.viewer));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= viewer.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Data> {
        final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

        @Override
        public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Reads the required viewer object and hands its fields to the shared Viewer mapper.
          final Viewer viewer = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Viewer>() {
            @Override
            public Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return viewerFieldMapper.map(reader);
            }
          });
          return new Data(viewer);
        }
      }
    }

    /**
     * Has no state. Its package-private constructor means outside code gets instances through
     * builder().
     */
    public static final class Builder {


      Builder() {
      }

      public NotificationPreferencesQuery build() {
        return new NotificationPreferencesQuery();
      }
    }
  }
