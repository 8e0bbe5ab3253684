package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.NotificationPreferenceStatus;
import com.galvedex.android.streeteasy.graphql.type.NotificationType;

import d1.n_2;
import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;
import d1.t_2;

import f1.h_2;
import f1.k_2;
import f1.m_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;
import java.util.List;

/**
 * Fetches the viewer's notification preferences, each one a type paired with a status. The query
 * takes no variables, and Data is both the parsed and the wrapped type.
 */
public final class NotificationPreferencesQuery implements p_2<NotificationPreferencesQuery.Data, NotificationPreferencesQuery.Data, n_2.c_2> {
    /**
     * Returned by operationId(). It is a separate constant from QUERY_DOCUMENT, so editing the
     * query text leaves this value as it is.
     */
    public static final String OPERATION_ID = "a0a9e350ae99bd56b21e6abda74826d990329eb434cccd4bf5f387c9bbbfd6ac";

    /**
     * The fields here match the $responseFields entries below by name. Adding a field means adding
     * an entry there and reading it in a Mapper.
     */
    public static final String QUERY_DOCUMENT = k_2.a("query NotificationPreferences {\n" +
    "  viewer {\n" +
    "    __typename\n" +
    "    notification_preferences {\n" +
    "      __typename\n" +
    "      type\n" +
    "      status\n" +
    "    }\n" +
    "  }\n" +
    "}");

    public static final o_2 OPERATION_NAME = new o_2() {
      @Override
      public String name() {
        return "NotificationPreferences";
      }
    };

    /**
     * The query declares no variables, so every instance returns this same value.
     */
    private final n_2.c_2 variables = n_2.a;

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

    @Override
    public Data wrapData(Data data) {
      return data;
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
    public o_2 name() {
      return OPERATION_NAME;
    }

    /**
     * Fixed defaults: autoPersistQueries is false and withQueryDocument is true, with t_2.d_4 as
     * the adapters.
     */
    public i_2 composeRequestBody() {
        return h_2.a(this, false, true, t_2.d_4);
    }

    public i_2 composeRequestBody(t_2 scalarTypeAdapters) {
        return h_2.a(this, false, true, scalarTypeAdapters);
    }

    @Override
    public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, t_2 scalarTypeAdapters) {
      return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public q_2<Data> parse(if_.h_2 source) {
      return parse(source, t_2.d_4);
    }

    public q_2<Data> parse(if_.h_2 source,
        t_2 scalarTypeAdapters) {
      return f1.q_2.a(source, this, scalarTypeAdapters);
    }

    public q_2<Data> parse(i_2 requestBody) {
      return parse(requestBody, t_2.d_4);
    }

    public q_2<Data> parse(i_2 requestBody,
        t_2 scalarTypeAdapters) {
      // Wraps the body and reuses the source-based parse.
      return parse(new f_2().F(requestBody), scalarTypeAdapters);
    }

    /**
     * A notification preference setting for a user
     */
    public static class Notification_preference {
      /**
       * Read by position: 0 is __typename, 1 is type and 2 is status. type and status are declared
       * like __typename and travel as strings, which the Mapper turns into enums.
       */
      static final r_2[] $responseFields = {
        r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        r_2.h("type", "type", null, false, Collections.emptyList()),
        r_2.h("status", "status", null, false, Collections.emptyList())
      };

      final String __typename;

      final NotificationType type;

      final NotificationPreferenceStatus status;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * All three arguments pass through f1.t_2.b, and equals and hashCode later dereference each
       * of them without a null check.
       */
      public Notification_preference(String __typename, NotificationType type,
          NotificationPreferenceStatus status) {
        this.__typename = f1.t_2.b(__typename, "__typename == null");
        this.type = f1.t_2.b(type, "type == null");
        this.status = f1.t_2.b(status, "status == null");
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

      public f1.n_2 marshaller() {
        return new f1.n_2() {
          @Override
          public void a(f1.p_2 writer) {
            writer.f($responseFields[0], __typename);
            // The enums are written as their rawValue() strings, the same form the Mapper reads
            // back through safeValueOf.
            writer.f($responseFields[1], type.rawValue());
            writer.f($responseFields[2], status.rawValue());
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
          return (this.__typename.equals(that.__typename))
           && (this.type.equals(that.type))
           && (this.status.equals(that.status));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With hashes T, Y and S for __typename, type and status, h = (((1000003 ^ T) * 1000003) ^
        // Y) * 1000003 ^ S, wrapping on int overflow.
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

      public static final class Mapper implements m_2<Notification_preference> {
        @Override
        public Notification_preference map(f1.o_2 reader) {
          final String __typename = reader.a($responseFields[0]);
          // A null string leaves type null, and that null is what the constructor receives. status
          // below is handled the same way.
          final NotificationType type;
          String typeStr = reader.a($responseFields[1]);
          if (typeStr != null) {
            type = NotificationType.safeValueOf(typeStr);
          } else {
            type = null;
          }
          final NotificationPreferenceStatus status;
          String statusStr = reader.a($responseFields[2]);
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
       * notification_preferences is declared with r_2.f and is read item by item in the Mapper,
       * unlike the single nested objects elsewhere.
       */
      static final r_2[] $responseFields = {
        r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        r_2.f("notification_preferences", "notification_preferences", null, false, Collections.emptyList())
      };

      final String __typename;

      final List<Notification_preference> notification_preferences;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * The list itself must be non-null, but an empty list is a valid value. Equality and hashing
       * follow the List contract, so element order matters.
       */
      public Viewer(String __typename,
          List<Notification_preference> notification_preferences) {
        this.__typename = f1.t_2.b(__typename, "__typename == null");
        this.notification_preferences = f1.t_2.b(notification_preferences, "notification_preferences == null");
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

      public f1.n_2 marshaller() {
        return new f1.n_2() {
          @Override
          public void a(f1.p_2 writer) {
            writer.f($responseFields[0], __typename);
            writer.d($responseFields[1], notification_preferences, new f1.p_2.b_2() {
              @Override
              public void a(List list, f1.p_2.a_2 listItemWriter) {
                // Every element is dereferenced, so the list must not contain null entries.
                // Elements are written in list order.
                for (Notification_preference notification_preference : (List<Notification_preference>) list) {
                  listItemWriter.b(notification_preference.marshaller());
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
          h ^= notification_preferences.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements m_2<Viewer> {
        final Notification_preference.Mapper notification_preferenceFieldMapper = new Notification_preference.Mapper();

        @Override
        public Viewer map(f1.o_2 reader) {
          final String __typename = reader.a($responseFields[0]);
          // Each list item is read as a nested object and mapped with the shared
          // notification_preferenceFieldMapper.
          final List<Notification_preference> notification_preferences = reader.e($responseFields[1], new f1.o_2.b_2<Notification_preference>() {
            @Override
            public Notification_preference a(f1.o_2.a_2 listItemReader) {
              return listItemReader.a(new f1.o_2.c_2<Notification_preference>() {
                @Override
                public Notification_preference a(f1.o_2 reader) {
                  return notification_preferenceFieldMapper.map(reader);
                }
              });
            }
          });
          return new Viewer(__typename, notification_preferences);
        }
      }
    }

    public static class Data implements n_2.b_2 {
      static final r_2[] $responseFields = {
        r_2.g("viewer", "viewer", null, false, Collections.emptyList())
      };

      final Viewer viewer;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Data(Viewer viewer) {
        // viewer is never null-checked afterwards: equals, hashCode and the marshaller all
        // dereference it directly.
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
            writer.b($responseFields[0], viewer.marshaller());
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
          return (this.viewer.equals(that.viewer));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With a single field the result is 1000003 ^ viewer.hashCode().
          h ^= viewer.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements m_2<Data> {
        final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

        @Override
        public Data map(f1.o_2 reader) {
          final Viewer viewer = reader.c($responseFields[0], new f1.o_2.c_2<Viewer>() {
            @Override
            public Viewer a(f1.o_2 reader) {
              return viewerFieldMapper.map(reader);
            }
          });
          return new Data(viewer);
        }
      }
    }

    public static final class Builder {


      /**
       * Package-private, so code outside this package can only get a Builder through builder().
       */
      Builder() {
      }

      public NotificationPreferencesQuery build() {
        return new NotificationPreferencesQuery();
      }
    }
  }
