/*
 * Defines a GraphQL query that fetches, for one required ID, the building of a rental with the
 * fields of BuildingFactsFragment, and turns the reply into immutable value objects. The outer
 * class hands the Apollo runtime its document, name, variables and response mapper, and
 * composeRequestBody and parse call that runtime directly. Parsing runs top down: Data.Mapper
 * reads rental, Rental.Mapper reads __typename and building, and Building.Mapper reads __typename
 * and then passes the same reader to Fragments.Mapper, which delegates to
 * BuildingFactsFragment.Mapper. Each marshaller writes the tree back in that order, and each value
 * class caches toString and hashCode on first use.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.BuildingFactsFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RentalBuildingQuery implements Query<RentalBuildingQuery.Data, RentalBuildingQuery.Data, RentalBuildingQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request-body composer receives it through this
   * operation object.
   */
  public static final String OPERATION_ID = "b92397369f8d4498b34b857acc728b1c01f731f647fb846f6f55c88260e8806e";

  /**
   * Minified once when the class loads, so each call of queryDocument() returns the same string.
   * The fragment definition travels in the same document because the query spreads
   * ...BuildingFactsFragment by name inside building, so renaming either one means changing both
   * places.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query RentalBuildingQuery($id: ID!) {\n"
          + "  rental(id: $id) {\n"
          + "    __typename\n"
          + "    building {\n"
          + "      __typename\n"
          + "      ...BuildingFactsFragment\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment BuildingFactsFragment on Building {\n"
          + "  __typename\n"
          + "  address {\n"
          + "    __typename\n"
          + "    city\n"
          + "    pretty_address\n"
          + "    state\n"
          + "    zip\n"
          + "  }\n"
          + "  building_classification\n"
          + "  building_type\n"
          + "  is_pre_war\n"
          + "  floor_count\n"
          + "  residential_unit_count\n"
          + "  year_built\n"
          + "}"
  );

  /**
   * One shared anonymous OperationName for all instances; name() below returns it, and its name
   * matches the query name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RentalBuildingQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same object
   * for a given query.
   */
  private final RentalBuildingQuery.Variables variables;

  /**
   * Rejects a null id at once, so Variables never holds null; the Builder path makes the same
   * check before getting here.
   */
  public RentalBuildingQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new RentalBuildingQuery.Variables(id);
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
  public RentalBuildingQuery.Data wrapData(RentalBuildingQuery.Data data) {
    return data;
  }

  @Override
  public RentalBuildingQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RentalBuildingQuery.Data> responseFieldMapper() {
    return new RentalBuildingQuery.Data.Mapper();
  }

  /**
   * All four parse overloads end here. The ones without scalarTypeAdapters pass com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT, and
   * the ByteString ones first wrap the bytes with new Buffer().write(...).
   */
  public Response<RentalBuildingQuery.Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<RentalBuildingQuery.Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<RentalBuildingQuery.Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<RentalBuildingQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Shorthand for autoPersistQueries false, withQueryDocument true and the default adapters
   * com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Like the no-argument form, but the composer receives caller-supplied scalar adapters for
   * writing the variables.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static RentalBuildingQuery.Builder builder() {
    return new RentalBuildingQuery.Builder();
  }

  /**
   * Mutable: calling id again overwrites the previous value, and build() throws from
   * Utils.checkNotNull if id was never set or was set to null.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public RentalBuildingQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new RentalBuildingQuery(id);
    }
  }

  /**
   * Keeps id both as a field and as the single entry of an insertion-ordered map; valueMap() hands
   * out a read-only view of that map, and marshaller() writes the field as the ID custom scalar.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Transient because its only content is derived from id, filled once in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    Variables(String id) {
      this.id = id;
      valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "id" must match the $id declared in QUERY_DOCUMENT and the variableName in
          // Data's rental argument map.
          writer.writeCustom("id", CustomType.ID, Variables.this.id);
        }
      };
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * A single non-null object field, rental, whose argument map is {id: {kind: Variable,
     * variableName: id}}; that binds the field's id argument to the query variable $id rather than
     * to a literal value.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("rental", "rental", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).build(), false, Collections.emptyList())};

    final RentalBuildingQuery.Rental rental;

    /**
     * These three caches are filled on first use and are volatile so other threads see the stored
     * value; two threads that race both compute it, with the same result since rental is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RentalBuildingQuery.Rental rental) {
      // Null is rejected here, which lets marshaller, equals and hashCode use rental without null
      // checks.
      this.rental = Utils.checkNotNull(rental, "rental == null");
    }

    public RentalBuildingQuery.Rental rental() {
      return this.rental;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes rental as a nested object under the same field definition the mapper reads, so
          // marshalled output has the reply's shape.
          writer.writeObject($responseFields[0], rental.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "rental=" + rental
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Equality is by value: same instance first, then rental compared with equals.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.rental.equals(that.rental);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: h starts at 1, is multiplied by 1000003 and XORed with the child's hash.
      // With a child hash of 7 that is 1 × 1000003 = 1000003, then 1000003 ^ 7 = 1000004.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= rental.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built with this mapper and reused on every map call.
       */
      final RentalBuildingQuery.Rental.Mapper rentalFieldMapper = new RentalBuildingQuery.Rental.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject calls back with a reader for the rental object, which is passed on to
        // Rental.Mapper.
        final RentalBuildingQuery.Rental rental = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RentalBuildingQuery.Rental>() {
          @Override
          public RentalBuildingQuery.Rental read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return rentalFieldMapper.map(reader);
          }
        });
        // If rental came back null, the Data constructor throws, so this mapper never returns a
        // Data without a rental.
        return new Data(rental);
      }
    }
  }

  public static class Rental {
    /**
     * __typename then building, both non-null; the mapper reads and the marshaller writes them in
     * this index order.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("building", "building", null, false, Collections.emptyList())};

    final String __typename;

    final RentalBuildingQuery.Building building;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rental(String __typename, RentalBuildingQuery.Building building) {
      // Both arguments are required, so the object always carries its type name and a building.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.building = Utils.checkNotNull(building, "building == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public RentalBuildingQuery.Building building() {
      return this.building;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], building.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rental{"
          + "__typename=" + __typename + ", "
          + "building=" + building
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Rental) {
        Rental that = (Rental) o;
        return this.__typename.equals(that.__typename)
         && this.building.equals(that.building);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields fold in turn: h = ((1 × 1000003) ^ typenameHash) × 1000003 ^ buildingHash, in
      // int arithmetic that wraps on overflow; the result is then stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= building.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Rental> {
      final RentalBuildingQuery.Building.Mapper buildingFieldMapper = new RentalBuildingQuery.Building.Mapper();

      @Override
      public Rental map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // building is read as a nested object, unlike the fragment inside it, which
        // Building.Mapper reads from the same level.
        final RentalBuildingQuery.Building building = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RentalBuildingQuery.Building>() {
          @Override
          public RentalBuildingQuery.Building read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return buildingFieldMapper.map(reader);
          }
        });
        return new Rental(__typename, building);
      }
    }
  }

  public static class Building {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    /**
     * Holds the spread fragment; unlike __typename it is private and reached only through
     * fragments().
     */
    private final RentalBuildingQuery.Building.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Building(String __typename, RentalBuildingQuery.Building.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public RentalBuildingQuery.Building.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into this same writer rather than a nested object,
          // because the spread's fields sit on the building object itself.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Building{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Building) {
        Building that = (Building) o;
        return this.__typename.equals(that.__typename)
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Building> {
      final RentalBuildingQuery.Building.Fragments.Mapper fragmentsFieldMapper = new RentalBuildingQuery.Building.Fragments.Mapper();

      @Override
      public Building map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // No readObject here: Fragments.Mapper gets the building-level reader directly and reads
        // the fragment's fields from it.
        final RentalBuildingQuery.Building.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Building(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on building; the constructor rejects null, so a Building
     * always carries its fragment.
     */
    public static class Fragments {
      final BuildingFactsFragment buildingFactsFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BuildingFactsFragment buildingFactsFragment) {
        this.buildingFactsFragment = Utils.checkNotNull(buildingFactsFragment, "buildingFactsFragment == null");
      }

      public BuildingFactsFragment buildingFactsFragment() {
        return this.buildingFactsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(buildingFactsFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "buildingFactsFragment=" + buildingFactsFragment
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
          return this.buildingFactsFragment.equals(that.buildingFactsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= buildingFactsFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with an empty condition list, unlike RentalQuery's,
         * which names Rental and Sale.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final BuildingFactsFragment.Mapper buildingFactsFragmentFieldMapper = new BuildingFactsFragment.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Hands the building-level reader to BuildingFactsFragment.Mapper; a null result here
          // would make the Fragments constructor throw.
          final BuildingFactsFragment buildingFactsFragment = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<BuildingFactsFragment>() {
            @Override
            public BuildingFactsFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return buildingFactsFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(buildingFactsFragment);
        }
      }
    }
  }
}
