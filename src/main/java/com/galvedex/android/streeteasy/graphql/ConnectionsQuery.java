package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.fragment.ConnectionRoles;
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionStatusFilters;
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole;
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.m_2;
import f1.n_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Connections operation: its document, its variables, and the response model rooted at Data,
 * then Viewer, Industry_professional, Connections and Item. Every model object is immutable once
 * built and caches its hash and text.
 */
@SuppressWarnings("all")
public final class ConnectionsQuery implements p_2<ConnectionsQuery.Data, ConnectionsQuery.Data, ConnectionsQuery.Variables> {
  /**
   * operationId() returns this same string as a separate literal, so change both together.
   */
  public static final String OPERATION_ID = "198e1dfa1980cae72009ccfce44d7bf30d003d85a2497b6d65bb00e7302494b7";

  /**
   * The operation is followed by the three fragments it uses. ConnectionStatusFilters itself
   * spreads ConnectionStatusFilter, so all three definitions must travel in the same document.
   * Field names and aliases selected here must match the $responseFields arrays of the nested
   * classes.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
      "query Connections($statuses: [ConnectionStatus!]!, $search_input: String, $order: String, $page: Int, $per_page: Int, $assignee_id: ID) {\n"
          + "  viewer {\n"
          + "    __typename\n"
          + "    industry_professional {\n"
          + "      __typename\n"
          + "      connections(statuses: $statuses, search_input: $search_input, order: $order, page: $page, per_page: $per_page, assignee_id: $assignee_id) {\n"
          + "        __typename\n"
          + "        ...ConnectionStatusFilters\n"
          + "        items {\n"
          + "          __typename\n"
          + "          id\n"
          + "          assigned_by\n"
          + "          assigned_team_member {\n"
          + "            __typename\n"
          + "            id\n"
          + "            name\n"
          + "          }\n"
          + "          email\n"
          + "          lead_inquiries {\n"
          + "            __typename\n"
          + "            leads {\n"
          + "              __typename\n"
          + "              message\n"
          + "              submitted_at\n"
          + "            }\n"
          + "            ... on LeadProperty {\n"
          + "              address {\n"
          + "                __typename\n"
          + "                pretty_address\n"
          + "                unit\n"
          + "              }\n"
          + "              listed_price\n"
          + "            }\n"
          + "            ... on LeadSearch {\n"
          + "              search_areas: areas {\n"
          + "                __typename\n"
          + "                name\n"
          + "              }\n"
          + "            }\n"
          + "          }\n"
          + "          name\n"
          + "          phone\n"
          + "          role\n"
          + "          status\n"
          + "        }\n"
          + "        total_count\n"
          + "      }\n"
          + "      ...ConnectionRoles\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment ConnectionRoles on IndustryProfessional {\n"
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
          + "}\n"
          + "fragment ConnectionStatusFilters on ConnectionsPage {\n"
          + "  __typename\n"
          + "  active_status_filters {\n"
          + "    __typename\n"
          + "    ...ConnectionStatusFilter\n"
          + "  }\n"
          + "  inactive_status_filters {\n"
          + "    __typename\n"
          + "    ...ConnectionStatusFilter\n"
          + "  }\n"
          + "}\n"
          + "fragment ConnectionStatusFilter on ConnectionStatusDefinitions {\n"
          + "  __typename\n"
          + "  description\n"
          + "  display_name\n"
          + "  value\n"
          + "}"
  );

  /**
   * Must match the operation name "Connections" in QUERY_DOCUMENT.
   */
  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "Connections";
    }
  };

  private final ConnectionsQuery.Variables variables;

  public ConnectionsQuery(List<ConnectionStatus> statuses, d1.k_2<String> search_input,
      d1.k_2<String> order, d1.k_2<Integer> page, d1.k_2<Integer> per_page,
      d1.k_2<String> assignee_id) {
    // All six arguments must be non-null. To leave an optional argument out, pass a wrapper whose
    // b flag is false; Variables then omits its key.
    t_2.b(statuses, "statuses == null");
    t_2.b(search_input, "search_input == null");
    t_2.b(order, "order == null");
    t_2.b(page, "page == null");
    t_2.b(per_page, "per_page == null");
    t_2.b(assignee_id, "assignee_id == null");
    // Built once and returned by variables() on every call, so the query's arguments are fixed for
    // the life of the object.
    variables = new ConnectionsQuery.Variables(statuses, search_input, order, page, per_page, assignee_id);
  }

  @Override
  public String operationId() {
    // Must stay equal to OPERATION_ID.
    return "198e1dfa1980cae72009ccfce44d7bf30d003d85a2497b6d65bb00e7302494b7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ConnectionsQuery.Data wrapData(ConnectionsQuery.Data data) {
    // Data is both the raw and the wrapped type of this operation, so it is returned unchanged.
    return data;
  }

  @Override
  public ConnectionsQuery.Variables variables() {
    return variables;
  }

  @Override
  public m_2<ConnectionsQuery.Data> responseFieldMapper() {
    return new ConnectionsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  /**
   * Uses autoPersistQueries false and withQueryDocument true, per the parameter names of the
   * three-argument overload, with the default adapters d1.t_2.d_4.
   */
  public i_2 composeRequestBody() {
    return h_2.a(
        this,
        false,
        true,
        d1.t_2.d_4);
  }

  /**
   * Same flags as the no-argument form; only the scalar adapters differ.
   */
  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(
        this,
        false,
        true,
        scalarTypeAdapters);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
    return h_2.a(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Parses with the default adapters d1.t_2.d_4, the same ones composeRequestBody() uses.
   */
  public q_2<ConnectionsQuery.Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<ConnectionsQuery.Data> parse(if_.h_2 source,
      d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<ConnectionsQuery.Data> parse(i_2 bytes) {
    return parse(bytes, d1.t_2.d_4);
  }

  public q_2<ConnectionsQuery.Data> parse(i_2 bytes,
      d1.t_2 scalarTypeAdapters) {
    // The bytes are wrapped in a new f_2 through F and then parsed like any other source.
    return parse(new f_2().F(bytes), scalarTypeAdapters);
  }

  /**
   * statuses has no default, and build() checks it. The other five start as d1.k_2.a() and keep
   * that value unless a setter replaces it.
   */
  public static final class Builder {
    private List<ConnectionStatus> statuses;

    private d1.k_2<String> search_input = d1.k_2.a();

    private d1.k_2<String> order = d1.k_2.a();

    private d1.k_2<Integer> page = d1.k_2.a();

    private d1.k_2<Integer> per_page = d1.k_2.a();

    private d1.k_2<String> assignee_id = d1.k_2.a();

    Builder() {
    }

    public Builder statuses(List<ConnectionStatus> statuses) {
      this.statuses = statuses;
      return this;
    }

    /**
     * The plain setter wraps the value with d1.k_2.b. The ...Input variant below takes a ready
     * wrapper and only checks it for null.
     */
    public Builder search_input(String search_input) {
      this.search_input = d1.k_2.b(search_input);
      return this;
    }

    /**
     * Sets the {@link d1.k_2} for {@code search_input}.
     */
    public Builder search_inputInput(d1.k_2<String> search_input) {
      this.search_input = t_2.b(search_input, "search_input == null");
      return this;
    }

    public Builder order(String order) {
      this.order = d1.k_2.b(order);
      return this;
    }

    /**
     * Sets the {@link d1.k_2} for {@code order}.
     */
    public Builder orderInput(d1.k_2<String> order) {
      this.order = t_2.b(order, "order == null");
      return this;
    }

    public Builder page(Integer page) {
      this.page = d1.k_2.b(page);
      return this;
    }

    /**
     * Sets the {@link d1.k_2} for {@code page}.
     */
    public Builder pageInput(d1.k_2<Integer> page) {
      this.page = t_2.b(page, "page == null");
      return this;
    }

    public Builder per_page(Integer per_page) {
      this.per_page = d1.k_2.b(per_page);
      return this;
    }

    /**
     * Sets the {@link d1.k_2} for {@code per_page}.
     */
    public Builder per_pageInput(d1.k_2<Integer> per_page) {
      this.per_page = t_2.b(per_page, "per_page == null");
      return this;
    }

    public Builder assignee_id(String assignee_id) {
      this.assignee_id = d1.k_2.b(assignee_id);
      return this;
    }

    /**
     * Sets the {@link d1.k_2} for {@code assignee_id}.
     */
    public Builder assignee_idInput(d1.k_2<String> assignee_id) {
      this.assignee_id = t_2.b(assignee_id, "assignee_id == null");
      return this;
    }

    /**
     * Only statuses is checked here; the constructor then checks all six fields again.
     */
    public ConnectionsQuery build() {
      t_2.b(statuses, "statuses == null");
      return new ConnectionsQuery(statuses, search_input, order, page, per_page, assignee_id);
    }
  }

  /**
   * One page of connections: the listed items, the total count, and the ConnectionStatusFilters
   * fragment read from the same level.
   */
  public static class Connections {
    /**
     * map() and marshaller() address entries by position: 0 is __typename, 1 is items, 2 is
     * total_count. The fragment fields are not read through this array; Fragments.Mapper reads
     * them from the same reader with its own field list.
     */
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.f("items", "items", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.e("total_count", "total_count", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final List<Item> items;

    final int total_count;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Connections(String __typename, List<Item> items, int total_count,
        Fragments fragments) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.items = t_2.b(items, "items == null");
      this.total_count = total_count;
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    public int total_count() {
      return this.total_count;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.d($responseFields[1], items, new f1.p_2.b_2() {
            @Override
            public void a(List items, f1.p_2.a_2 listItemWriter) {
              for (Item $item : (List<Item>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
          writer.g($responseFields[2], total_count);
          // The fragment writes into this same writer rather than a nested object, matching how
          // ...ConnectionStatusFilters is spread into the connections selection.
          final Fragments $fragments = fragments;
          $fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached, like the hash. items is a List, so the cached text and hash would
      // not follow later changes to it. The lists held here must not be modified after
      // construction.
      if ($toString == null) {
        $toString = "Connections{"
          + "__typename=" + __typename + ", "
          + "items=" + items + ", "
          + "total_count=" + total_count + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Connections) {
        Connections that = (Connections) o;
        return this.__typename.equals(that.__typename)
         && this.items.equals(that.items)
         && this.total_count == that.total_count
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Every hashCode here follows the same pattern: start at 1, then for each field multiply
        // by 1000003 and XOR in the field's hash, with 0 for a null field. Example with one field
        // whose hash is 5: 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006. Overflow wraps in int
        // arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        h *= 1000003;
        h ^= total_count;
        h *= 1000003;
        h ^= fragments.hashCode();
        // $hashCode is written before the volatile flag, so a thread that sees $hashCodeMemoized
        // as true also sees the stored value. Two threads may both compute it, but they get the
        // same number because every field is final.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Connections> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Connections map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final List<Item> items = reader.e($responseFields[1], new f1.o_2.b_2<Item>() {
          @Override
          public Item a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Item>() {
              @Override
              public Item a(f1.o_2 reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        // total_count is held as a primitive int and its field is declared non-null.
        final int total_count = reader.g($responseFields[2]);
        // Fragments are mapped from the same reader as this object. The fragment's fields
        // (active_status_filters, inactive_status_filters) sit at the same level as items and
        // total_count, not in a nested object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Connections(__typename, items, total_count, fragments);
      }
    }

    public static class Fragments {
      final ConnectionStatusFilters connectionStatusFilters;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ConnectionStatusFilters connectionStatusFilters) {
        this.connectionStatusFilters = t_2.b(connectionStatusFilters, "connectionStatusFilters == null");
      }

      public ConnectionStatusFilters connectionStatusFilters() {
        return this.connectionStatusFilters;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(f1.p_2 writer) {
            final ConnectionStatusFilters $connectionStatusFilters = connectionStatusFilters;
            writer.c($connectionStatusFilters.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "connectionStatusFilters=" + connectionStatusFilters
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.connectionStatusFilters.equals(that.connectionStatusFilters);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= connectionStatusFilters.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements m_2<Fragments> {
        /**
         * The condition list is empty, so the fragment applies to every ConnectionsPage without a
         * type test.
         */
        static final r_2[] $responseFields = {
          r_2.d("__typename", "__typename", Collections.<r_2.c_2>emptyList())
        };

        final ConnectionStatusFilters.Mapper connectionStatusFiltersFieldMapper = new ConnectionStatusFilters.Mapper();

        @Override
        public Fragments map(f1.o_2 reader) {
          ConnectionStatusFilters $connectionStatusFilters = reader.d($responseFields[0], new f1.o_2.c_2<ConnectionStatusFilters>() {
            @Override
            public ConnectionStatusFilters a(f1.o_2 reader) {
              return connectionStatusFiltersFieldMapper.map(reader);
            }
          });

          return new Fragments($connectionStatusFilters);
        }
      }
    }
  }

  /**
   * One connection row. Only assigned_by and assigned_team_member may be null; every other field
   * is required.
   */
  public static class Item {
    /**
     * The boolean after the arguments slot is true exactly for the fields the constructor lets be
     * null (assigned_by and assigned_team_member). map() and marshaller() index this array by
     * position 0 to 9, so keep it in the same order as both.
     */
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.b("id", "id", null, false, CustomType.ID, Collections.<r_2.c_2>emptyList()),
      r_2.h("assigned_by", "assigned_by", null, true, Collections.<r_2.c_2>emptyList()),
      r_2.g("assigned_team_member", "assigned_team_member", null, true, Collections.<r_2.c_2>emptyList()),
      r_2.h("email", "email", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.f("lead_inquiries", "lead_inquiries", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("name", "name", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("phone", "phone", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("role", "role", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("status", "status", null, false, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final String id;

    final String assigned_by;

    final Assigned_team_member assigned_team_member;

    final String email;

    final List<Lead_inquiry> lead_inquiries;

    final String name;

    final String phone;

    final ConnectionRole role;

    final ConnectionStatus status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Item(String __typename, String id, String assigned_by,
        Assigned_team_member assigned_team_member, String email,
        List<Lead_inquiry> lead_inquiries, String name, String phone,
        ConnectionRole role, ConnectionStatus status) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.id = t_2.b(id, "id == null");
      this.assigned_by = assigned_by;
      this.assigned_team_member = assigned_team_member;
      this.email = t_2.b(email, "email == null");
      this.lead_inquiries = t_2.b(lead_inquiries, "lead_inquiries == null");
      this.name = t_2.b(name, "name == null");
      this.phone = t_2.b(phone, "phone == null");
      this.role = t_2.b(role, "role == null");
      this.status = t_2.b(status, "status == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String assigned_by() {
      return this.assigned_by;
    }

    public Assigned_team_member assigned_team_member() {
      return this.assigned_team_member;
    }

    public String email() {
      return this.email;
    }

    public List<Lead_inquiry> lead_inquiries() {
      return this.lead_inquiries;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    public ConnectionRole role() {
      return this.role;
    }

    public ConnectionStatus status() {
      return this.status;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.h((r_2.d_2) $responseFields[1], id);
          writer.f($responseFields[2], assigned_by);
          // A missing team member is written as null rather than skipped.
          writer.b($responseFields[3], assigned_team_member != null ? assigned_team_member.marshaller() : null);
          writer.f($responseFields[4], email);
          writer.d($responseFields[5], lead_inquiries, new f1.p_2.b_2() {
            @Override
            public void a(List items, f1.p_2.a_2 listItemWriter) {
              for (Lead_inquiry $item : (List<Lead_inquiry>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
          writer.f($responseFields[6], name);
          writer.f($responseFields[7], phone);
          // role and status are non-null after construction, so rawValue() is called directly.
          // This is the same string map() reads back through safeValueOf.
          writer.f($responseFields[8], role.rawValue());
          writer.f($responseFields[9], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "assigned_by=" + assigned_by + ", "
          + "assigned_team_member=" + assigned_team_member + ", "
          + "email=" + email + ", "
          + "lead_inquiries=" + lead_inquiries + ", "
          + "name=" + name + ", "
          + "phone=" + phone + ", "
          + "role=" + role + ", "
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
      if (o instanceof Item) {
        Item that = (Item) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.assigned_by == null) ? (that.assigned_by == null) : this.assigned_by.equals(that.assigned_by))
         && ((this.assigned_team_member == null) ? (that.assigned_team_member == null) : this.assigned_team_member.equals(that.assigned_team_member))
         && this.email.equals(that.email)
         && this.lead_inquiries.equals(that.lead_inquiries)
         && this.name.equals(that.name)
         && this.phone.equals(that.phone)
         && this.role.equals(that.role)
         && this.status.equals(that.status);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (assigned_by == null) ? 0 : assigned_by.hashCode();
        h *= 1000003;
        h ^= (assigned_team_member == null) ? 0 : assigned_team_member.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= lead_inquiries.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= phone.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Item> {
      final Assigned_team_member.Mapper assigned_team_memberFieldMapper = new Assigned_team_member.Mapper();

      final Lead_inquiry.Mapper lead_inquiryFieldMapper = new Lead_inquiry.Mapper();

      @Override
      public Item map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        // id is read through the ID custom type and cast to String. Assigned_team_member reads its
        // id the same way.
        final String id = (String) reader.f((r_2.d_2) $responseFields[1]);
        final String assigned_by = reader.a($responseFields[2]);
        final Assigned_team_member assigned_team_member = reader.c($responseFields[3], new f1.o_2.c_2<Assigned_team_member>() {
          @Override
          public Assigned_team_member a(f1.o_2 reader) {
            return assigned_team_memberFieldMapper.map(reader);
          }
        });
        final String email = reader.a($responseFields[4]);
        final List<Lead_inquiry> lead_inquiries = reader.e($responseFields[5], new f1.o_2.b_2<Lead_inquiry>() {
          @Override
          public Lead_inquiry a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Lead_inquiry>() {
              @Override
              public Lead_inquiry a(f1.o_2 reader) {
                return lead_inquiryFieldMapper.map(reader);
              }
            });
          }
        });
        final String name = reader.a($responseFields[6]);
        final String phone = reader.a($responseFields[7]);
        final ConnectionRole role;
        final String role$string = reader.a($responseFields[8]);
        // A missing string leaves role null, which the constructor's role check then sees.
        // safeValueOf is reached only for a non-null string.
        if (role$string != null) {
          role = ConnectionRole.safeValueOf(role$string);
        } else {
          role = null;
        }
        final ConnectionStatus status;
        final String status$string = reader.a($responseFields[9]);
        // Same rule as role: status stays null when the string is missing and goes to the
        // constructor's status check.
        if (status$string != null) {
          status = ConnectionStatus.safeValueOf(status$string);
        } else {
          status = null;
        }
        return new Item(__typename, id, assigned_by, assigned_team_member, email, lead_inquiries, name, phone, role, status);
      }
    }
  }

  /**
   * The team member a connection is assigned to. All three fields are required.
   */
  public static class Assigned_team_member {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.b("id", "id", null, false, CustomType.ID, Collections.<r_2.c_2>emptyList()),
      r_2.h("name", "name", null, false, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Assigned_team_member(String __typename, String id, String name) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.id = t_2.b(id, "id == null");
      this.name = t_2.b(name, "name == null");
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

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.h((r_2.d_2) $responseFields[1], id);
          writer.f($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Assigned_team_member{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Assigned_team_member) {
        Assigned_team_member that = (Assigned_team_member) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Assigned_team_member> {
      @Override
      public Assigned_team_member map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String id = (String) reader.f((r_2.d_2) $responseFields[1]);
        final String name = reader.a($responseFields[2]);
        return new Assigned_team_member(__typename, id, name);
      }
    }
  }

  /**
   * Fallback variant for an inquiry whose __typename matches neither LeadProperty nor LeadSearch.
   * It carries only leads, which may be null.
   */
  public static class AsLeadInquiry implements Lead_inquiry {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.f("leads", "leads", null, true, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final List<Lead3> leads;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsLeadInquiry(String __typename, List<Lead3> leads) {
      this.__typename = t_2.b(__typename, "__typename == null");
      // leads may be null, and equals and hashCode handle that case.
      this.leads = leads;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public List<Lead3> leads() {
      return this.leads;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.d($responseFields[1], leads, new f1.p_2.b_2() {
            @Override
            public void a(List items, f1.p_2.a_2 listItemWriter) {
              for (Lead3 $item : (List<Lead3>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadInquiry{"
          + "__typename=" + __typename + ", "
          + "leads=" + leads
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLeadInquiry) {
        AsLeadInquiry that = (AsLeadInquiry) o;
        return this.__typename.equals(that.__typename)
         && ((this.leads == null) ? (that.leads == null) : this.leads.equals(that.leads));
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
        h ^= (leads == null) ? 0 : leads.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<AsLeadInquiry> {
      final Lead3.Mapper lead3FieldMapper = new Lead3.Mapper();

      @Override
      public AsLeadInquiry map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final List<Lead3> leads = reader.e($responseFields[1], new f1.o_2.b_2<Lead3>() {
          @Override
          public Lead3 a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Lead3>() {
              @Override
              public Lead3 a(f1.o_2 reader) {
                return lead3FieldMapper.map(reader);
              }
            });
          }
        });
        return new AsLeadInquiry(__typename, leads);
      }
    }
  }

  /**
   * Inquiry variant chosen when __typename is LeadProperty. leads, address and listed_price are
   * all optional.
   */
  public static class AsLeadProperty implements Lead_inquiry {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.f("leads", "leads", null, true, Collections.<r_2.c_2>emptyList()),
      r_2.g("address", "address", null, true, Collections.<r_2.c_2>emptyList()),
      r_2.e("listed_price", "listed_price", null, true, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final List<Lead1> leads;

    final Address address;

    final Integer listed_price;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the three optional fields are stored as given, null included.
     */
    public AsLeadProperty(String __typename, List<Lead1> leads,
        Address address, Integer listed_price) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.leads = leads;
      this.address = address;
      this.listed_price = listed_price;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public List<Lead1> leads() {
      return this.leads;
    }

    public Address address() {
      return this.address;
    }

    public Integer listed_price() {
      return this.listed_price;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.d($responseFields[1], leads, new f1.p_2.b_2() {
            @Override
            public void a(List items, f1.p_2.a_2 listItemWriter) {
              for (Lead1 $item : (List<Lead1>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
          // A missing address is written as null rather than skipped.
          writer.b($responseFields[2], address != null ? address.marshaller() : null);
          writer.g($responseFields[3], listed_price);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadProperty{"
          + "__typename=" + __typename + ", "
          + "leads=" + leads + ", "
          + "address=" + address + ", "
          + "listed_price=" + listed_price
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLeadProperty) {
        AsLeadProperty that = (AsLeadProperty) o;
        return this.__typename.equals(that.__typename)
         && ((this.leads == null) ? (that.leads == null) : this.leads.equals(that.leads))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.listed_price == null) ? (that.listed_price == null) : this.listed_price.equals(that.listed_price));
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
        h ^= (leads == null) ? 0 : leads.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (listed_price == null) ? 0 : listed_price.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<AsLeadProperty> {
      final Lead1.Mapper lead1FieldMapper = new Lead1.Mapper();

      final Address.Mapper addressFieldMapper = new Address.Mapper();

      @Override
      public AsLeadProperty map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final List<Lead1> leads = reader.e($responseFields[1], new f1.o_2.b_2<Lead1>() {
          @Override
          public Lead1 a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Lead1>() {
              @Override
              public Lead1 a(f1.o_2 reader) {
                return lead1FieldMapper.map(reader);
              }
            });
          }
        });
        final Address address = reader.c($responseFields[2], new f1.o_2.c_2<Address>() {
          @Override
          public Address a(f1.o_2 reader) {
            return addressFieldMapper.map(reader);
          }
        });
        // Integer, not int, so an absent price stays null instead of turning into 0. total_count
        // in Connections, by contrast, is an int and declared non-null.
        final Integer listed_price = reader.g($responseFields[3]);
        return new AsLeadProperty(__typename, leads, address, listed_price);
      }
    }
  }

  /**
   * Inquiry variant chosen when __typename is LeadSearch. leads may be null, but search_areas is
   * required.
   */
  public static class AsLeadSearch implements Lead_inquiry {
    /**
     * The response name "search_areas" and the field name "areas" mirror the alias "search_areas:
     * areas" in the query. The response is keyed by the alias, so renaming either side alone
     * breaks the lookup.
     */
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.f("leads", "leads", null, true, Collections.<r_2.c_2>emptyList()),
      r_2.f("search_areas", "areas", null, false, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final List<Lead2> leads;

    final List<Search_area> search_areas;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsLeadSearch(String __typename, List<Lead2> leads,
        List<Search_area> search_areas) {
      this.__typename = t_2.b(__typename, "__typename == null");
      // leads is optional here, unlike search_areas, which must be present.
      this.leads = leads;
      this.search_areas = t_2.b(search_areas, "search_areas == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public List<Lead2> leads() {
      return this.leads;
    }

    public List<Search_area> search_areas() {
      return this.search_areas;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.d($responseFields[1], leads, new f1.p_2.b_2() {
            @Override
            public void a(List items, f1.p_2.a_2 listItemWriter) {
              for (Lead2 $item : (List<Lead2>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
          writer.d($responseFields[2], search_areas, new f1.p_2.b_2() {
            @Override
            public void a(List items, f1.p_2.a_2 listItemWriter) {
              for (Search_area $item : (List<Search_area>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadSearch{"
          + "__typename=" + __typename + ", "
          + "leads=" + leads + ", "
          + "search_areas=" + search_areas
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLeadSearch) {
        AsLeadSearch that = (AsLeadSearch) o;
        return this.__typename.equals(that.__typename)
         && ((this.leads == null) ? (that.leads == null) : this.leads.equals(that.leads))
         && this.search_areas.equals(that.search_areas);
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
        h ^= (leads == null) ? 0 : leads.hashCode();
        h *= 1000003;
        h ^= search_areas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<AsLeadSearch> {
      final Lead2.Mapper lead2FieldMapper = new Lead2.Mapper();

      final Search_area.Mapper search_areaFieldMapper = new Search_area.Mapper();

      @Override
      public AsLeadSearch map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final List<Lead2> leads = reader.e($responseFields[1], new f1.o_2.b_2<Lead2>() {
          @Override
          public Lead2 a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Lead2>() {
              @Override
              public Lead2 a(f1.o_2 reader) {
                return lead2FieldMapper.map(reader);
              }
            });
          }
        });
        final List<Search_area> search_areas = reader.e($responseFields[2], new f1.o_2.b_2<Search_area>() {
          @Override
          public Search_area a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Search_area>() {
              @Override
              public Search_area a(f1.o_2 reader) {
                return search_areaFieldMapper.map(reader);
              }
            });
          }
        });
        return new AsLeadSearch(__typename, leads, search_areas);
      }
    }
  }

  /**
   * Common view of the three inquiry variants. Callers type-check against AsLeadProperty or
   * AsLeadSearch to reach the extra fields.
   */
  public static interface Lead_inquiry {
    /**
     * The __typename field
     */
    String __typename();

    /**
     * The wildcard lets each variant return its own Lead class: Lead1, Lead2 or Lead3.
     */
    List<? extends Lead> leads();

    n_2 marshaller();

    public static final class Mapper implements m_2<Lead_inquiry> {
      static final r_2[] $responseFields = {
        r_2.d("__typename", "__typename", Arrays.asList(new r_2.c_2[] {
          r_2.c_2.a(new String[] {"LeadProperty"})
        })),
        r_2.d("__typename", "__typename", Arrays.asList(new r_2.c_2[] {
          r_2.c_2.a(new String[] {"LeadSearch"})
        }))
      };

      final AsLeadProperty.Mapper asLeadPropertyFieldMapper = new AsLeadProperty.Mapper();

      final AsLeadSearch.Mapper asLeadSearchFieldMapper = new AsLeadSearch.Mapper();

      final AsLeadInquiry.Mapper asLeadInquiryFieldMapper = new AsLeadInquiry.Mapper();

      /**
       * Each entry carries a type condition naming one concrete type. The names must match the
       * "... on LeadProperty" and "... on LeadSearch" blocks in QUERY_DOCUMENT, and map() below
       * relies on index 0 being LeadProperty and index 1 being LeadSearch.
       */
      @Override
      public Lead_inquiry map(final f1.o_2 reader) {
        // Tries the concrete types by __typename, falling back to the plain inquiry.
        AsLeadProperty asLeadProperty = reader.d($responseFields[0], new f1.o_2.c_2<AsLeadProperty>() {
          @Override
          public AsLeadProperty a(f1.o_2 reader) {
            return asLeadPropertyFieldMapper.map(reader);
          }
        });

        // A null result is taken as "not a LeadProperty", and only then is the LeadSearch
        // condition tried. The order of these two checks therefore decides which variant is
        // returned.
        if (asLeadProperty != null) {
          return asLeadProperty;
        }

        AsLeadSearch asLeadSearch = reader.d($responseFields[1], new f1.o_2.c_2<AsLeadSearch>() {
          @Override
          public AsLeadSearch a(f1.o_2 reader) {
            return asLeadSearchFieldMapper.map(reader);
          }
        });

        if (asLeadSearch != null) {
          return asLeadSearch;
        }

        // Any other __typename ends up here with only __typename and leads. This includes types
        // the query has no inline fragment for, so callers must not assume every inquiry is one of
        // the two richer variants.
        return asLeadInquiryFieldMapper.map(reader);
      }
    }
  }

  public static class Lead3 implements Lead {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("message", "message", null, true, Collections.<r_2.c_2>emptyList()),
      r_2.b("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final String message;

    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * submitted_at is a mutable Date, while hashCode and toString are cached. The Date must not be
     * changed after construction or the cached values go stale.
     */
    public Lead3(String __typename, String message, Date submitted_at) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.message = message;
      this.submitted_at = t_2.b(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String message() {
      return this.message;
    }

    @Override
    public Date submitted_at() {
      return this.submitted_at;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.f($responseFields[1], message);
          writer.h((r_2.d_2) $responseFields[2], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead3{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lead3) {
        Lead3 that = (Lead3) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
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
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Lead3> {
      @Override
      public Lead3 map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String message = reader.a($responseFields[1]);
        // The TIME custom type is read and cast to Date; the cast relies on the scalar adapter for
        // that type producing a Date.
        final Date submitted_at = (Date) reader.f((r_2.d_2) $responseFields[2]);
        return new Lead3(__typename, message, submitted_at);
      }
    }
  }

  /**
   * Shared shape of Lead1, Lead2 and Lead3. message may be null; submitted_at is required.
   */
  public static interface Lead {
    String message();

    Date submitted_at();

    /**
     * The __typename field
     */
    String __typename();

    n_2 marshaller();
  }

  /**
   * Address of a property inquiry. unit is optional; the other fields are required.
   */
  public static class Address {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("pretty_address", "pretty_address", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("unit", "unit", null, true, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final String pretty_address;

    final String unit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(String __typename, String pretty_address,
        String unit) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.pretty_address = t_2.b(pretty_address, "pretty_address == null");
      // unit is optional, so equals and hashCode treat a null unit as a value of its own.
      this.unit = unit;
    }

    public String __typename() {
      return this.__typename;
    }

    public String pretty_address() {
      return this.pretty_address;
    }

    public String unit() {
      return this.unit;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.f($responseFields[1], pretty_address);
          writer.f($responseFields[2], unit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "pretty_address=" + pretty_address + ", "
          + "unit=" + unit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        return this.__typename.equals(that.__typename)
         && this.pretty_address.equals(that.pretty_address)
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit));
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
        h ^= pretty_address.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Address> {
      @Override
      public Address map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String pretty_address = reader.a($responseFields[1]);
        final String unit = reader.a($responseFields[2]);
        return new Address(__typename, pretty_address, unit);
      }
    }
  }

  public static class Lead1 implements Lead {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("message", "message", null, true, Collections.<r_2.c_2>emptyList()),
      r_2.b("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final String message;

    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lead1(String __typename, String message, Date submitted_at) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.message = message;
      this.submitted_at = t_2.b(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String message() {
      return this.message;
    }

    @Override
    public Date submitted_at() {
      return this.submitted_at;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.f($responseFields[1], message);
          writer.h((r_2.d_2) $responseFields[2], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead1{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lead1) {
        Lead1 that = (Lead1) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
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
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Lead1> {
      @Override
      public Lead1 map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String message = reader.a($responseFields[1]);
        final Date submitted_at = (Date) reader.f((r_2.d_2) $responseFields[2]);
        return new Lead1(__typename, message, submitted_at);
      }
    }
  }

  public static class Lead2 implements Lead {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("message", "message", null, true, Collections.<r_2.c_2>emptyList()),
      r_2.b("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final String message;

    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lead2(String __typename, String message, Date submitted_at) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.message = message;
      this.submitted_at = t_2.b(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String message() {
      return this.message;
    }

    @Override
    public Date submitted_at() {
      return this.submitted_at;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.f($responseFields[1], message);
          writer.h((r_2.d_2) $responseFields[2], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead2{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lead2) {
        Lead2 that = (Lead2) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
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
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Lead2> {
      @Override
      public Lead2 map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String message = reader.a($responseFields[1]);
        final Date submitted_at = (Date) reader.f((r_2.d_2) $responseFields[2]);
        return new Lead2(__typename, message, submitted_at);
      }
    }
  }

  /**
   * One area of a search inquiry. Both fields are required.
   */
  public static class Search_area {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.h("name", "name", null, false, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Search_area(String __typename, String name) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.name = t_2.b(name, "name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.f($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search_area{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Search_area) {
        Search_area that = (Search_area) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name);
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
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Search_area> {
      @Override
      public Search_area map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String name = reader.a($responseFields[1]);
        return new Search_area(__typename, name);
      }
    }
  }

  /**
   * The viewer's professional profile. connections may be null, while the ConnectionRoles fragment
   * is always present.
   */
  public static class Industry_professional {
    /**
     * Each argument of connections points at a query variable by name. The variableName strings
     * must equal both the $names in QUERY_DOCUMENT and the keys Variables puts into valueMap. The
     * size given to s_2 equals the number of entries added to it: 6 arguments, then 2 entries per
     * argument. The true flag lets connections be null, which is why the constructor stores it
     * without a check.
     */
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.g("connections", "connections", new s_2<String, Object>(6)
        .b("statuses", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "statuses")
        .a())
        .b("search_input", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "search_input")
        .a())
        .b("order", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "order")
        .a())
        .b("page", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "page")
        .a())
        .b("per_page", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "per_page")
        .a())
        .b("assignee_id", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "assignee_id")
        .a())
      .a(), true, Collections.<r_2.c_2>emptyList()),
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final Connections connections;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Industry_professional(String __typename, Connections connections,
        Fragments fragments) {
      this.__typename = t_2.b(__typename, "__typename == null");
      // Declared nullable in $responseFields, so marshaller, equals and hashCode all check it.
      this.connections = connections;
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Connections connections() {
      return this.connections;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          // A null connections is written as null rather than skipped.
          writer.b($responseFields[1], connections != null ? connections.marshaller() : null);
          // The ConnectionRoles fields are written into this writer alongside __typename and
          // connections.
          final Fragments $fragments = fragments;
          $fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Industry_professional{"
          + "__typename=" + __typename + ", "
          + "connections=" + connections + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Industry_professional) {
        Industry_professional that = (Industry_professional) o;
        return this.__typename.equals(that.__typename)
         && ((this.connections == null) ? (that.connections == null) : this.connections.equals(that.connections))
         && this.fragments.equals(that.fragments);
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
        h ^= (connections == null) ? 0 : connections.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Industry_professional> {
      final Connections.Mapper connectionsFieldMapper = new Connections.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Industry_professional map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final Connections connections = reader.c($responseFields[1], new f1.o_2.c_2<Connections>() {
          @Override
          public Connections a(f1.o_2 reader) {
            return connectionsFieldMapper.map(reader);
          }
        });
        // ConnectionRoles is spread directly into industry_professional, so its fields are read
        // from this same reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Industry_professional(__typename, connections, fragments);
      }
    }

    public static class Fragments {
      final ConnectionRoles connectionRoles;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ConnectionRoles connectionRoles) {
        this.connectionRoles = t_2.b(connectionRoles, "connectionRoles == null");
      }

      public ConnectionRoles connectionRoles() {
        return this.connectionRoles;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(f1.p_2 writer) {
            final ConnectionRoles $connectionRoles = connectionRoles;
            writer.c($connectionRoles.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "connectionRoles=" + connectionRoles
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.connectionRoles.equals(that.connectionRoles);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= connectionRoles.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements m_2<Fragments> {
        /**
         * The condition list is empty, so ConnectionRoles is mapped for every
         * industry_professional without a type test.
         */
        static final r_2[] $responseFields = {
          r_2.d("__typename", "__typename", Collections.<r_2.c_2>emptyList())
        };

        final ConnectionRoles.Mapper connectionRolesFieldMapper = new ConnectionRoles.Mapper();

        @Override
        public Fragments map(f1.o_2 reader) {
          ConnectionRoles $connectionRoles = reader.d($responseFields[0], new f1.o_2.c_2<ConnectionRoles>() {
            @Override
            public ConnectionRoles a(f1.o_2 reader) {
              return connectionRolesFieldMapper.map(reader);
            }
          });

          return new Fragments($connectionRoles);
        }
      }
    }
  }

  /**
   * Root object of the response. industry_professional is declared nullable, so callers must check
   * it before reading connections.
   */
  public static class Viewer {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.<r_2.c_2>emptyList()),
      r_2.g("industry_professional", "industry_professional", null, true, Collections.<r_2.c_2>emptyList())
    };

    final String __typename;

    final Industry_professional industry_professional;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Viewer(String __typename, Industry_professional industry_professional) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.industry_professional = industry_professional;
    }

    public String __typename() {
      return this.__typename;
    }

    public Industry_professional industry_professional() {
      return this.industry_professional;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.b($responseFields[1], industry_professional != null ? industry_professional.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Viewer{"
          + "__typename=" + __typename + ", "
          + "industry_professional=" + industry_professional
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
        return this.__typename.equals(that.__typename)
         && ((this.industry_professional == null) ? (that.industry_professional == null) : this.industry_professional.equals(that.industry_professional));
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
        h ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Viewer> {
      final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

      @Override
      public Viewer map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final Industry_professional industry_professional = reader.c($responseFields[1], new f1.o_2.c_2<Industry_professional>() {
          @Override
          public Industry_professional a(f1.o_2 reader) {
            return industry_professionalFieldMapper.map(reader);
          }
        });
        return new Viewer(__typename, industry_professional);
      }
    }
  }

  /**
   * Result of the operation. viewer is required, so marshaller calls viewer.marshaller() without a
   * null check.
   */
  public static class Data implements d1.n_2.b_2 {
    static final r_2[] $responseFields = {
      r_2.g("viewer", "viewer", null, false, Collections.<r_2.c_2>emptyList())
    };

    final Viewer viewer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Viewer viewer) {
      this.viewer = t_2.b(viewer, "viewer == null");
    }

    public Viewer viewer() {
      return this.viewer;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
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
        return this.viewer.equals(that.viewer);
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

  /**
   * The query's arguments as given to the constructor, plus valueMap, which holds only the
   * arguments that are present.
   */
  public static final class Variables extends d1.n_2.c_2 {
    private final List<ConnectionStatus> statuses;

    private final d1.k_2<String> search_input;

    private final d1.k_2<String> order;

    private final d1.k_2<Integer> page;

    private final d1.k_2<Integer> per_page;

    private final d1.k_2<String> assignee_id;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() always lists statuses first. It then
     * lists whichever of search_input, order, page, per_page and assignee_id are present, in that
     * order. Example: with only page set to 2 the map is {statuses=[...], page=2}. Marked
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; instances come from the ConnectionsQuery constructor, which has already
     * checked all six arguments for null.
     */
    Variables(List<ConnectionStatus> statuses, d1.k_2<String> search_input,
        d1.k_2<String> order, d1.k_2<Integer> page, d1.k_2<Integer> per_page,
        d1.k_2<String> assignee_id) {
      this.statuses = statuses;
      this.search_input = search_input;
      this.order = order;
      this.page = page;
      this.per_page = per_page;
      this.assignee_id = assignee_id;
      // statuses is always put in the map, even when the list is empty, because the query declares
      // $statuses as a required list.
      this.valueMap.put("statuses", statuses);
      // Only a wrapper with its b flag set adds a key; with b false the key is left out entirely
      // rather than sent as null. When present, the value a is stored as is.
      if (search_input.b) {
        this.valueMap.put("search_input", search_input.a);
      }
      if (order.b) {
        this.valueMap.put("order", order.a);
      }
      if (page.b) {
        this.valueMap.put("page", page.a);
      }
      if (per_page.b) {
        this.valueMap.put("per_page", per_page.a);
      }
      if (assignee_id.b) {
        this.valueMap.put("assignee_id", assignee_id.a);
      }
    }

    public List<ConnectionStatus> statuses() {
      return statuses;
    }

    public d1.k_2<String> search_input() {
      return search_input;
    }

    public d1.k_2<String> order() {
      return order;
    }

    public d1.k_2<Integer> page() {
      return page;
    }

    public d1.k_2<Integer> per_page() {
      return per_page;
    }

    public d1.k_2<String> assignee_id() {
      return assignee_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of valueMap and cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          // statuses is written on every call, mirroring valueMap. Each element goes out as its
          // rawValue, and a null element goes out as null.
          writer.c("statuses", new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) {
              for (final ConnectionStatus $item : statuses) {
                listItemWriter.a($item != null ? $item.rawValue() : null);
              }
            }
          });
          // These are the same b checks as in the constructor, so the written variables and
          // valueMap() always carry the same keys.
          if (search_input.b) {
            writer.f("search_input", (String) search_input.a);
          }
          if (order.b) {
            writer.f("order", (String) order.a);
          }
          if (page.b) {
            writer.b("page", (Integer) page.a);
          }
          if (per_page.b) {
            writer.b("per_page", (Integer) per_page.a);
          }
          if (assignee_id.b) {
            // assignee_id is written as the ID custom type, matching "$assignee_id: ID" in the
            // query. search_input and order go out as plain strings.
            writer.a("assignee_id", CustomType.ID, assignee_id.a != null ? assignee_id.a : null);
          }
        }
      };
    }
  }
}
