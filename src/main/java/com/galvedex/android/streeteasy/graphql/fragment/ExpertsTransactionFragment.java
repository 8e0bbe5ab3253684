/*
 * Holds one transaction record from a GraphQL response, using the selection in
 * FRAGMENT_DEFINITION, and can write that record back out. The $responseFields arrays list each
 * type's fields in a fixed order. Mapper.map reads the fields through a ResponseReader in that
 * order and builds nested Address, Connection and Note values through their own mappers.
 * marshaller() writes the same fields, in the same order, through a ResponseWriter. Constructors
 * reject null for every reference field that its descriptor does not mark optional, and toString
 * and hashCode store their first result in transient volatile fields.
 */
package com.galvedex.android.streeteasy.graphql.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.DealSide;
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Value object for one transaction. All data fields are final and set only in the constructor, so
 * the cached string and hash computed later stay consistent with the fields unless a caller
 * mutates a list it got from an accessor.
 */
public class ExpertsTransactionFragment {
  /**
   * GraphQL text of the selection this class models. Its fields, including the nested address,
   * connection and notes blocks, match the top-level and nested $responseFields arrays one for
   * one, so a field added here needs a descriptor, a constructor parameter, a read in a Mapper and
   * a write in a marshaller.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment ExpertsTransactionFragment on ExpertsTransaction {\n"
          + "  __typename\n"
          + "  id\n"
          + "  address {\n"
          + "    __typename\n"
          + "    city\n"
          + "    pretty_address\n"
          + "    state\n"
          + "    unit\n"
          + "    zip\n"
          + "  }\n"
          + "  agent_commission_percent\n"
          + "  agent_concession_in_cents\n"
          + "  buyer_names\n"
          + "  closing_date\n"
          + "  closing_price_in_cents\n"
          + "  concession_details\n"
          + "  connection {\n"
          + "    __typename\n"
          + "    id\n"
          + "    email\n"
          + "    name\n"
          + "    phone\n"
          + "  }\n"
          + "  created_at\n"
          + "  deal_side\n"
          + "  has_se_received_commission_check\n"
          + "  has_se_received_contract\n"
          + "  notes {\n"
          + "    __typename\n"
          + "    body\n"
          + "    created_at\n"
          + "  }\n"
          + "  offer_accepted_date\n"
          + "  seller_names\n"
          + "  status\n"
          + "}";

  /**
   * Ordered field descriptors shared by Mapper.map and marshaller(), which both reach them by
   * fixed index, so inserting an entry shifts every later index in both places. The boolean
   * argument marks a field optional, and custom-type entries tie a field to a CustomType whose
   * registered adapter turns the raw value into the Java type stored here.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.emptyList()),
      ResponseField.forDouble("agent_commission_percent", "agent_commission_percent", null, true, Collections.emptyList()),
      ResponseField.forInt("agent_concession_in_cents", "agent_concession_in_cents", null, true, Collections.emptyList()),
      ResponseField.forList("buyer_names", "buyer_names", null, false, Collections.emptyList()),
      ResponseField.forCustomType("closing_date", "closing_date", null, true, CustomType.DATE, Collections.emptyList()),
      ResponseField.forCustomType("closing_price_in_cents", "closing_price_in_cents", null, true, CustomType.BIGINT, Collections.emptyList()),
      ResponseField.forString("concession_details", "concession_details", null, true, Collections.emptyList()),
      ResponseField.forObject("connection", "connection", null, false, Collections.emptyList()),
      ResponseField.forCustomType("created_at", "created_at", null, false, CustomType.TIME, Collections.emptyList()),
      ResponseField.forString("deal_side", "deal_side", null, false, Collections.emptyList()),
      ResponseField.forBoolean("has_se_received_commission_check", "has_se_received_commission_check", null, false, Collections.emptyList()),
      ResponseField.forBoolean("has_se_received_contract", "has_se_received_contract", null, false, Collections.emptyList()),
      ResponseField.forList("notes", "notes", null, false, Collections.emptyList()),
      ResponseField.forCustomType("offer_accepted_date", "offer_accepted_date", null, true, CustomType.DATE, Collections.emptyList()),
      ResponseField.forList("seller_names", "seller_names", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  final String __typename;

  final String id;

  /**
   * Nullable: its descriptor is optional, and marshaller() and equals check it for null before
   * use.
   */
  final Address address;

  final Double agent_commission_percent;

  final Integer agent_concession_in_cents;

  final List<String> buyer_names;

  /**
   * Dates arrive through the CustomType.DATE adapter, and Mapper casts the result to Date.
   */
  final Date closing_date;

  /**
   * BIGINT values are cast to Long in Mapper, so the adapter registered for BIGINT must produce a
   * Long or the cast throws ClassCastException.
   */
  final Long closing_price_in_cents;

  final String concession_details;

  final Connection connection;

  final Date created_at;

  /**
   * Held as an enum but sent as a string: Mapper converts the string with DealSide.safeValueOf,
   * and marshaller() writes rawValue().
   */
  final DealSide deal_side;

  /**
   * Primitive, so it has no null state; equals compares it with == and hashCode hashes the boxed
   * Boolean.
   */
  final boolean has_se_received_commission_check;

  final boolean has_se_received_contract;

  final List<Note> notes;

  final Date offer_accepted_date;

  final List<String> seller_names;

  final ExpertsTransactionStatus status;

  /**
   * Lazily built toString result; transient keeps it out of Java serialization, and volatile makes
   * a stored value visible to other threads. Two threads racing may both build it, and either
   * result is kept.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separate flag because 0 is a legal hash value and cannot mark "not computed". hashCode writes
   * $hashCode before setting this volatile flag, so a thread that reads the flag as true also sees
   * the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Parameters whose descriptors are optional may be null: address, the commission and concession
   * numbers, both date-only fields, the closing price and concession_details. Each other reference
   * argument goes through Utils.checkNotNull, which throws NullPointerException with the given
   * message, so a response missing a required field fails here instead of later.
   */
  public ExpertsTransactionFragment(String __typename, String id,
      Address address, Double agent_commission_percent,
      Integer agent_concession_in_cents, List<String> buyer_names,
      Date closing_date, Long closing_price_in_cents,
      String concession_details, Connection connection,
      Date created_at, DealSide deal_side,
      boolean has_se_received_commission_check, boolean has_se_received_contract,
      List<Note> notes, Date offer_accepted_date,
      List<String> seller_names, ExpertsTransactionStatus status) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.address = address;
    this.agent_commission_percent = agent_commission_percent;
    this.agent_concession_in_cents = agent_concession_in_cents;
    this.buyer_names = Utils.checkNotNull(buyer_names, "buyer_names == null");
    this.closing_date = closing_date;
    this.closing_price_in_cents = closing_price_in_cents;
    this.concession_details = concession_details;
    this.connection = Utils.checkNotNull(connection, "connection == null");
    this.created_at = Utils.checkNotNull(created_at, "created_at == null");
    this.deal_side = Utils.checkNotNull(deal_side, "deal_side == null");
    this.has_se_received_commission_check = has_se_received_commission_check;
    this.has_se_received_contract = has_se_received_contract;
    this.notes = Utils.checkNotNull(notes, "notes == null");
    this.offer_accepted_date = offer_accepted_date;
    this.seller_names = Utils.checkNotNull(seller_names, "seller_names == null");
    this.status = Utils.checkNotNull(status, "status == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public Address address() {
    return this.address;
  }

  public Double agent_commission_percent() {
    return this.agent_commission_percent;
  }

  public Integer agent_concession_in_cents() {
    return this.agent_concession_in_cents;
  }

  /**
   * Returns the stored list itself. Changing it after toString or hashCode has run leaves their
   * cached results out of date.
   */
  public List<String> buyer_names() {
    return this.buyer_names;
  }

  public Date closing_date() {
    return this.closing_date;
  }

  public Long closing_price_in_cents() {
    return this.closing_price_in_cents;
  }

  public String concession_details() {
    return this.concession_details;
  }

  public Connection connection() {
    return this.connection;
  }

  public Date created_at() {
    return this.created_at;
  }

  public DealSide deal_side() {
    return this.deal_side;
  }

  public boolean has_se_received_commission_check() {
    return this.has_se_received_commission_check;
  }

  public boolean has_se_received_contract() {
    return this.has_se_received_contract;
  }

  public List<Note> notes() {
    return this.notes;
  }

  public Date offer_accepted_date() {
    return this.offer_accepted_date;
  }

  public List<String> seller_names() {
    return this.seller_names;
  }

  public ExpertsTransactionStatus status() {
    return this.status;
  }

  /**
   * Each call returns a new marshaller that reads this instance's fields when marshal runs. It
   * writes every field in descriptor order, so the output follows the same layout Mapper.map
   * reads.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // address is optional, so null is written in place of calling marshaller() on a missing
        // object.
        writer.writeObject($responseFields[2], address != null ? address.marshaller() : null);
        writer.writeDouble($responseFields[3], agent_commission_percent);
        writer.writeInt($responseFields[4], agent_concession_in_cents);
        // The writer hands back the raw List, which is cast to List<String>, and each name is
        // written as a string item in list order.
        writer.writeList($responseFields[5], buyer_names, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String item : (List<String>) items) {
              listItemWriter.writeString(item);
            }
          }
        });
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], closing_date);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], closing_price_in_cents);
        writer.writeString($responseFields[8], concession_details);
        // No null guard is needed because the constructor already rejected a null connection.
        writer.writeObject($responseFields[9], connection.marshaller());
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], created_at);
        // Enums go out as their raw string, which is the form Mapper passes to safeValueOf when
        // reading.
        writer.writeString($responseFields[11], deal_side.rawValue());
        writer.writeBoolean($responseFields[12], has_se_received_commission_check);
        writer.writeBoolean($responseFields[13], has_se_received_contract);
        // Each note is written as a nested object through that Note's own marshaller.
        writer.writeList($responseFields[14], notes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Note item : (List<Note>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], offer_accepted_date);
        writer.writeList($responseFields[16], seller_names, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String item : (List<String>) items) {
              listItemWriter.writeString(item);
            }
          }
        });
        // status is non-null by the constructor check, so rawValue() can be called directly.
        writer.writeString($responseFields[17], status.rawValue());
      }
    };
  }

  /**
   * Built once from every field, including the nested Address, Connection and Note strings, and
   * then returned from the cache.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ExpertsTransactionFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "address=" + address + ", "
        + "agent_commission_percent=" + agent_commission_percent + ", "
        + "agent_concession_in_cents=" + agent_concession_in_cents + ", "
        + "buyer_names=" + buyer_names + ", "
        + "closing_date=" + closing_date + ", "
        + "closing_price_in_cents=" + closing_price_in_cents + ", "
        + "concession_details=" + concession_details + ", "
        + "connection=" + connection + ", "
        + "created_at=" + created_at + ", "
        + "deal_side=" + deal_side + ", "
        + "has_se_received_commission_check=" + has_se_received_commission_check + ", "
        + "has_se_received_contract=" + has_se_received_contract + ", "
        + "notes=" + notes + ", "
        + "offer_accepted_date=" + offer_accepted_date + ", "
        + "seller_names=" + seller_names + ", "
        + "status=" + status
        + "}";
    }
    return $toString;
  }

  /**
   * Optional fields are compared through a null-aware ternary. Required fields call equals
   * directly, which relies on the constructor's null checks. Lists match only with equal elements
   * in the same order, and Date equality is to the millisecond.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExpertsTransactionFragment) {
      ExpertsTransactionFragment that = (ExpertsTransactionFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.address == null ? that.address == null : this.address.equals(that.address))
       && (this.agent_commission_percent == null ? that.agent_commission_percent == null : this.agent_commission_percent.equals(that.agent_commission_percent))
       && (this.agent_concession_in_cents == null ? that.agent_concession_in_cents == null : this.agent_concession_in_cents.equals(that.agent_concession_in_cents))
       && this.buyer_names.equals(that.buyer_names)
       && (this.closing_date == null ? that.closing_date == null : this.closing_date.equals(that.closing_date))
       && (this.closing_price_in_cents == null ? that.closing_price_in_cents == null : this.closing_price_in_cents.equals(that.closing_price_in_cents))
       && (this.concession_details == null ? that.concession_details == null : this.concession_details.equals(that.concession_details))
       && this.connection.equals(that.connection)
       && this.created_at.equals(that.created_at)
       && this.deal_side.equals(that.deal_side)
       && this.has_se_received_commission_check == that.has_se_received_commission_check
       && this.has_se_received_contract == that.has_se_received_contract
       && this.notes.equals(that.notes)
       && (this.offer_accepted_date == null ? that.offer_accepted_date == null : this.offer_accepted_date.equals(that.offer_accepted_date))
       && this.seller_names.equals(that.seller_names)
       && this.status.equals(that.status);
    }
    return false;
  }

  /**
   * Combines the same fields that equals compares, in the same order, so equal objects give equal
   * hashes; an optional field that is null contributes 0.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in one field's hash, with int overflow
      // wrapping. For example, if a step adds 0 to 1000003, the next multiply gives 1000006000009,
      // which wraps to -721379959 in int arithmetic.
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (address == null) ? 0 : address.hashCode();
      h *= 1000003;
      h ^= (agent_commission_percent == null) ? 0 : agent_commission_percent.hashCode();
      h *= 1000003;
      h ^= (agent_concession_in_cents == null) ? 0 : agent_concession_in_cents.hashCode();
      h *= 1000003;
      h ^= buyer_names.hashCode();
      h *= 1000003;
      h ^= (closing_date == null) ? 0 : closing_date.hashCode();
      h *= 1000003;
      h ^= (closing_price_in_cents == null) ? 0 : closing_price_in_cents.hashCode();
      h *= 1000003;
      h ^= (concession_details == null) ? 0 : concession_details.hashCode();
      h *= 1000003;
      h ^= connection.hashCode();
      h *= 1000003;
      h ^= created_at.hashCode();
      h *= 1000003;
      h ^= deal_side.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag still changes the
      // result.
      h ^= Boolean.valueOf(has_se_received_commission_check).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(has_se_received_contract).hashCode();
      h *= 1000003;
      h ^= notes.hashCode();
      h *= 1000003;
      h ^= (offer_accepted_date == null) ? 0 : offer_accepted_date.hashCode();
      h *= 1000003;
      h ^= seller_names.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      // The hash is stored before the flag is set; see the comment on $hashCodeMemoized.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one response object into an ExpertsTransactionFragment. It reads the fields in
   * descriptor order and reuses the three nested mappers below for every nested object and list
   * item it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ExpertsTransactionFragment> {
    final Address.Mapper addressFieldMapper = new Address.Mapper();

    final Connection.Mapper connectionFieldMapper = new Connection.Mapper();

    final Note.Mapper noteFieldMapper = new Note.Mapper();

    @Override
    public ExpertsTransactionFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Read through the CustomType.ID adapter. The result is assigned to a String, so that
      // adapter must produce one.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // The object reader hands the nested reader to addressFieldMapper. An optional address that
      // is absent comes back null without reaching the mapper.
      final Address address = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Address>() {
        @Override
        public Address read(ResponseReader reader) {
          return addressFieldMapper.map(reader);
        }
      });
      final Double agent_commission_percent = reader.readDouble($responseFields[3]);
      final Integer agent_concession_in_cents = reader.readInt($responseFields[4]);
      // Each list item is read as a plain string, in response order.
      final List<String> buyer_names = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final Date closing_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      // Cast to Long from the BIGINT adapter's result. It may be null because
      // closing_price_in_cents is optional.
      final Long closing_price_in_cents = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
      final String concession_details = reader.readString($responseFields[8]);
      final Connection connection = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Connection>() {
        @Override
        public Connection read(ResponseReader reader) {
          return connectionFieldMapper.map(reader);
        }
      });
      final Date created_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
      // Kept as the raw string until the constructor call, where it becomes a DealSide.
      final String deal_side = reader.readString($responseFields[11]);
      final boolean has_se_received_commission_check = reader.readBoolean($responseFields[12]);
      final boolean has_se_received_contract = reader.readBoolean($responseFields[13]);
      // Two levels of callbacks: the list reader runs once per element, and each element is read
      // as an object by the shared noteFieldMapper.
      final List<Note> notes = reader.readList($responseFields[14], new ResponseReader.ListReader<Note>() {
        @Override
        public Note read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Note>() {
            @Override
            public Note read(ResponseReader reader) {
              return noteFieldMapper.map(reader);
            }
          });
        }
      });
      final Date offer_accepted_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
      final List<String> seller_names = reader.readList($responseFields[16], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final String status = reader.readString($responseFields[17]);
      // The enum strings are converted only when non-null. A null deal_side or status becomes null
      // and then fails the constructor's checkNotNull, as any other missing required field does.
      return new ExpertsTransactionFragment(__typename, id, address, agent_commission_percent, agent_concession_in_cents, buyer_names, closing_date, closing_price_in_cents, concession_details, connection, created_at, deal_side != null ? DealSide.safeValueOf(deal_side) : null, has_se_received_commission_check, has_se_received_contract, notes, offer_accepted_date, seller_names, status != null ? ExpertsTransactionStatus.safeValueOf(status) : null);
    }
  }

  /**
   * Nested address object. unit is the only optional field; the other five are checked for null in
   * the constructor.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("city", "city", null, false, Collections.emptyList()),
        ResponseField.forString("pretty_address", "pretty_address", null, false, Collections.emptyList()),
        ResponseField.forString("state", "state", null, false, Collections.emptyList()),
        ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
        ResponseField.forString("zip", "zip", null, false, Collections.emptyList())
    };

    final String __typename;

    final String city;

    final String pretty_address;

    final String state;

    final String unit;

    final String zip;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * unit is stored as given, possibly null. The other arguments go through checkNotNull and
     * throw NullPointerException when null.
     */
    public Address(String __typename, String city,
        String pretty_address, String state, String unit,
        String zip) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.city = Utils.checkNotNull(city, "city == null");
      this.pretty_address = Utils.checkNotNull(pretty_address, "pretty_address == null");
      this.state = Utils.checkNotNull(state, "state == null");
      this.unit = unit;
      this.zip = Utils.checkNotNull(zip, "zip == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String city() {
      return this.city;
    }

    public String pretty_address() {
      return this.pretty_address;
    }

    public String state() {
      return this.state;
    }

    public String unit() {
      return this.unit;
    }

    public String zip() {
      return this.zip;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], city);
          writer.writeString($responseFields[2], pretty_address);
          writer.writeString($responseFields[3], state);
          // unit may be null, and the writer receives it as is.
          writer.writeString($responseFields[4], unit);
          writer.writeString($responseFields[5], zip);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "city=" + city + ", "
          + "pretty_address=" + pretty_address + ", "
          + "state=" + state + ", "
          + "unit=" + unit + ", "
          + "zip=" + zip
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
        // unit is compared null-safely, and the other fields call equals directly because the
        // constructor guarantees they are non-null.
        return this.__typename.equals(that.__typename)
         && this.city.equals(that.city)
         && this.pretty_address.equals(that.pretty_address)
         && this.state.equals(that.state)
         && (this.unit == null ? that.unit == null : this.unit.equals(that.unit))
         && this.zip.equals(that.zip);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as the outer class, over six fields; a null unit contributes
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.city.hashCode();
        h *= 1000003;
        h ^= this.pretty_address.hashCode();
        h *= 1000003;
        h ^= this.state.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        h *= 1000003;
        h ^= this.zip.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that reads the six strings in descriptor order. A missing required string
     * reaches the constructor as null and throws there.
     */
    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String city = reader.readString($responseFields[1]);
        final String pretty_address = reader.readString($responseFields[2]);
        final String state = reader.readString($responseFields[3]);
        final String unit = reader.readString($responseFields[4]);
        final String zip = reader.readString($responseFields[5]);
        return new Address(__typename, city, pretty_address, state, unit, zip);
      }
    }
  }

  /**
   * Nested connection object. All five fields are required, so each is checked in the constructor,
   * and equals and hashCode dereference them without null checks.
   */
  public static class Connection {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("email", "email", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList()),
        ResponseField.forString("phone", "phone", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String email;

    final String name;

    final String phone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument goes through checkNotNull, so any null argument throws NullPointerException.
     */
    public Connection(String __typename, String id, String email,
        String name, String phone) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.email = Utils.checkNotNull(email, "email == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.phone = Utils.checkNotNull(phone, "phone == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String email() {
      return this.email;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is written through its CustomType.ID descriptor, which matches the readCustomType
          // call in Connection.Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], email);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], phone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Connection{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "email=" + email + ", "
          + "name=" + name + ", "
          + "phone=" + phone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Connection) {
        Connection that = (Connection) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.email.equals(that.email)
         && this.name.equals(that.name)
         && this.phone.equals(that.phone);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashes the five fields in the order equals compares them, using the same 1000003 multiply
      // and XOR steps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.email.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.phone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five fields in descriptor order and hands them to the checking constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Connection> {
      @Override
      public Connection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        return new Connection(__typename, id, email, name, phone);
      }
    }
  }

  /**
   * One nested note. body is optional, and created_at is a TIME custom type held as a Date.
   */
  public static class Note {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("body", "body", null, true, Collections.emptyList()),
        ResponseField.forCustomType("created_at", "created_at", null, false, CustomType.TIME, Collections.emptyList())
    };

    final String __typename;

    final String body;

    final Date created_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * body may be null, while __typename and created_at go through checkNotNull.
     */
    public Note(String __typename, String body, Date created_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.body = body;
      this.created_at = Utils.checkNotNull(created_at, "created_at == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String body() {
      return this.body;
    }

    public Date created_at() {
      return this.created_at;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], body);
          // created_at goes out through its TIME custom-type descriptor, the inverse of the read
          // in Note.Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], created_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note{"
          + "__typename=" + __typename + ", "
          + "body=" + body + ", "
          + "created_at=" + created_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note) {
        Note that = (Note) o;
        // body is compared null-safely; __typename and created_at are required and compared
        // directly.
        return this.__typename.equals(that.__typename)
         && (this.body == null ? that.body == null : this.body.equals(that.body))
         && this.created_at.equals(that.created_at);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three steps of the 1000003 multiply and XOR; a null body XORs in 0 and leaves the product
      // unchanged for the next multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= this.created_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Created once per outer Mapper and reused for every note in the list. It casts the TIME
     * adapter's result to Date, so that adapter must yield a Date.
     */
    public static final class Mapper implements ResponseFieldMapper<Note> {
      @Override
      public Note map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String body = reader.readString($responseFields[1]);
        final Date created_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Note(__typename, body, created_at);
      }
    }
  }
}
