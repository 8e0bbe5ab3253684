/*
 * Defines one GraphQL mutation that sends an AssignConnection input and reads back the
 * assign_connection result, along with the name of an assigned team member when there is one. The
 * mutation is built with the constructor or with Builder, and the input is stored in Variables,
 * whose marshaller and value map feed OperationRequestBodyComposer together with QUERY_DOCUMENT.
 * Parsing goes through SimpleOperationResponseParser, which uses responseFieldMapper(). That
 * mapper starts a chain of Data.Mapper, then Assign_connection.Mapper, then
 * Assigned_team_member.Mapper, each reading fields in the order of its class's responseFields
 * array. The response classes are immutable, write back the same fields through their marshallers,
 * and memoize hashCode and toString.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.AssignConnection;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AssignConnectionMutation
  implements Mutation<AssignConnectionMutation.Data, AssignConnectionMutation.Data, AssignConnectionMutation.Variables>
{
  /**
   * operationId() returns this same literal rather than this constant, so a change to one must be
   * made to the other as well.
   */
  public static final String OPERATION_ID = "6ae501399af4a2009a8b8906cfde8019fe2158f9a93b0dcee34f456a8feb5c7b";
  
  /**
   * Minified once, when the class loads. The selections in this document must match the
   * responseFields arrays below, because the mappers read only the fields named there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AssignConnection($input: AssignConnection!) {\n  assign_connection(input: $input) {\n    __typename\n    assigned_team_member {\n      __typename\n      name\n    }\n  }\n}");
  
  public static final OperationName OPERATION_NAME = new OperationName()
  {
    @Override
    public String name()
    {
      // Matches the operation name declared inside QUERY_DOCUMENT.
      return "AssignConnection";
    }
  };
  private final AssignConnectionMutation.Variables variables;
  
  public AssignConnectionMutation(AssignConnection input)
  {
    // Rejecting null here means Variables.input is never null, and Variables.marshaller() depends
    // on that because it calls input.marshaller() without a check.
    Utils.checkNotNull(input, "input == null");
    this.variables = new AssignConnectionMutation.Variables(input);
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters)
  {
    // Fixed flags: no auto-persisted query, and the query document is included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  @Override
  public OperationName name()
  {
    return OPERATION_NAME;
  }
  
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException
  {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @Override
  public String queryDocument()
  {
    return QUERY_DOCUMENT;
  }
  
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper()
  {
    return new Data.Mapper();
  }
  
  public ByteString composeRequestBody()
  {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException
  {
    // Wraps the bytes in an okio Buffer so that every parse overload ends in the BufferedSource
    // version and the same parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  @Override
  public AssignConnectionMutation.Variables variables()
  {
    return this.variables;
  }
  
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters)
  {
    // The only overload that lets the caller choose both flags. The other composeRequestBody
    // methods call the composer with false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  public Response<Data> parse(BufferedSource source) throws IOException
  {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<Data> parse(ByteString byteString) throws IOException
  {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public String operationId()
  {
    return "6ae501399af4a2009a8b8906cfde8019fe2158f9a93b0dcee34f456a8feb5c7b";
  }
  
  @Override
  public Data wrapData(Data data)
  {
    // Identity, because the operation's data type and its wrapped type are both Data.
    return data;
  }
  
  public static final class Builder
  {
    /**
     * Can be set any number of times, and the last value wins. If it is never set, build() fails
     * with the "input == null" message.
     */
    private AssignConnection input;
    
    Builder() {}
    
    public AssignConnectionMutation build()
    {
      // Checked here as well as in the constructor, so a missing input fails at build time with
      // the same message.
      Utils.checkNotNull(this.input, "input == null");
      return new AssignConnectionMutation(this.input);
    }
    
    public Builder input(AssignConnection input)
    {
      this.input = input;
      return this;
    }
  }
  
  public static class Assigned_team_member
  {
    /**
     * Both fields are non-optional strings. Their index order is the order the Mapper reads them
     * and the marshaller writes them.
     */
    static final ResponseField[] responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()) };
    final String __typename;
    
    final String name;
    /**
     * These caches are transient and volatile, and they are valid for the object's whole life
     * because every field they derive from is final.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeMemoized;
    
    public Assigned_team_member(String __typename, String name)
    {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    @Override
    public boolean equals(Object o)
    {
      boolean bool = false;
      if (o == this) {
        return true;
      }
      if ((o instanceof Assigned_team_member))
      {
        o = (Assigned_team_member)o;
        // No null checks are needed, because the constructor rejects a null for either field.
        if ((this.__typename.equals(((Assigned_team_member)o).__typename)) && (this.name.equals(((Assigned_team_member)o).name))) {
          bool = true;
        }
        return bool;
      }
      return false;
    }
    
    @Override
    public int hashCode()
    {
      if (!this.hashCodeMemoized)
      {
        // Multiplication binds tighter than XOR, so the value is ((typenameHash ^ 0xF4243) *
        // 1000003) ^ nameHash. Two threads may both compute it, but they get the same value.
        this.cachedHashCode = ((((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.name.hashCode())));
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        @Override
        public void marshal(ResponseWriter writer)
        {
          // Writes in responseFields index order, which mirrors Mapper.map.
          writer.writeString(AssignConnectionMutation.Assigned_team_member.responseFields[0], AssignConnectionMutation.Assigned_team_member.this.__typename);
          writer.writeString(AssignConnectionMutation.Assigned_team_member.responseFields[1], AssignConnectionMutation.Assigned_team_member.this.name);
        }
      };
    }
    
    public String name()
    {
      return this.name;
    }
    
    @Override
    public String toString()
    {
      if (this.cachedToString == null) {
        // For example, __typename "T" and name "N" give "Assigned_team_member{__typename=T,
        // name=N}".
        this.cachedToString = ("Assigned_team_member{__typename=" + this.__typename + ", name=" + this.name + "}");
      }
      return this.cachedToString;
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<AssignConnectionMutation.Assigned_team_member>
    {
      @Override
      public AssignConnectionMutation.Assigned_team_member map(ResponseReader reader)
      {
        String __typename = reader.readString(AssignConnectionMutation.Assigned_team_member.responseFields[0]);
        String name = reader.readString(AssignConnectionMutation.Assigned_team_member.responseFields[1]);
        // The constructor throws if either string read from the reader is null.
        return new AssignConnectionMutation.Assigned_team_member(__typename, name);
      }
    }
  }
  
  public static class Assign_connection
  {
    /**
     * The second field is declared optional (true), unlike __typename, so a response may leave out
     * the team member.
     */
    static final ResponseField[] responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("assigned_team_member", "assigned_team_member", null, true, Collections.emptyList()) };
    final AssignConnectionMutation.Assigned_team_member assigned_team_member;
    final String __typename;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeMemoized;
    
    public Assign_connection(String __typename, AssignConnectionMutation.Assigned_team_member assigned_team_member)
    {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Not null-checked: null stands for a connection with no assigned team member.
      this.assigned_team_member = assigned_team_member;
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public AssignConnectionMutation.Assigned_team_member assigned_team_member()
    {
      return this.assigned_team_member;
    }
    
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof Assign_connection))
      {
        Assign_connection that = (Assign_connection)o;
        if (this.__typename.equals(that.__typename))
        {
          // The team member is optional, so two missing members count as equal
          if (this.assigned_team_member == null ? that.assigned_team_member == null : this.assigned_team_member.equals(that.assigned_team_member)) {
            return true;
          }
        }
        return false;
      }
      return false;
    }
    
    @Override
    public int hashCode()
    {
      if (!this.hashCodeMemoized)
      {
        int i = (this.__typename.hashCode() ^ 0xF4243) * 1000003;
        // When the member is null it contributes 0, so the hash is just (typenameHash ^ 0xF4243) *
        // 1000003.
        this.cachedHashCode = (i ^ (this.assigned_team_member == null ? 0 : this.assigned_team_member.hashCode()));
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        @Override
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(AssignConnectionMutation.Assign_connection.responseFields[0], AssignConnectionMutation.Assign_connection.this.__typename);
          ResponseField responseField = AssignConnectionMutation.Assign_connection.responseFields[1];
          AssignConnectionMutation.Assigned_team_member assigned_team_member = AssignConnectionMutation.Assign_connection.this.assigned_team_member;
          // When there is no member, a null marshaller is passed, so the field is still written,
          // as null, instead of being skipped.
          writer.writeObject(responseField, assigned_team_member != null ? assigned_team_member.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString()
    {
      if (this.cachedToString == null) {
        this.cachedToString = ("Assign_connection{__typename=" + this.__typename + ", assigned_team_member=" + this.assigned_team_member + "}");
      }
      return this.cachedToString;
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<AssignConnectionMutation.Assign_connection>
    {
      /**
       * A single nested mapper is created for each Assign_connection.Mapper and reused on every
       * map call.
       */
      final AssignConnectionMutation.Assigned_team_member.Mapper assigned_team_memberFieldMapper = new AssignConnectionMutation.Assigned_team_member.Mapper();
      
      @Override
      public AssignConnectionMutation.Assign_connection map(ResponseReader reader)
      {
        String __typename = reader.readString(AssignConnectionMutation.Assign_connection.responseFields[0]);
        // The nested object is decoded through an ObjectReader callback that hands the sub-reader
        // to the Assigned_team_member mapper.
        AssignConnectionMutation.Assigned_team_member assigned_team_member = reader.readObject(AssignConnectionMutation.Assign_connection.responseFields[1], new ResponseReader.ObjectReader<AssignConnectionMutation.Assigned_team_member>()
        {
          @Override
          public AssignConnectionMutation.Assigned_team_member read(ResponseReader reader)
          {
            return AssignConnectionMutation.Assign_connection.Mapper.this.assigned_team_memberFieldMapper.map(reader);
          }
        });
        return new AssignConnectionMutation.Assign_connection(__typename, assigned_team_member);
      }
    }
  }
  
  public static class Data
    implements Operation.Data
  {
    /**
     * The argument map binds assign_connection's "input" argument to the operation variable named
     * "input". That name must stay the same as the key that Variables puts into its value map.
     */
    static final ResponseField[] responseFields = { ResponseField.forObject("assign_connection", "assign_connection", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build()).build(), false, Collections.emptyList()) };
    final AssignConnectionMutation.Assign_connection assign_connection;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeMemoized;
    
    public Data(AssignConnectionMutation.Assign_connection assign_connection)
    {
      // The top-level result is required. A response without it fails here, in the Data.Mapper
      // chain.
      this.assign_connection = Utils.checkNotNull(assign_connection, "assign_connection == null");
    }
    
    public AssignConnectionMutation.Assign_connection assign_connection()
    {
      return this.assign_connection;
    }
    
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof Data))
      {
        o = (Data)o;
        return this.assign_connection.equals(((Data)o).assign_connection);
      }
      return false;
    }
    
    @Override
    public int hashCode()
    {
      if (!this.hashCodeMemoized)
      {
        // With only one field, the hash is the nested object's hash XORed with 0xF4243.
        this.cachedHashCode = ((this.assign_connection.hashCode() ^ 0xF4243));
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        @Override
        public void marshal(ResponseWriter writer)
        {
          // Calls the nested marshaller directly, because the constructor guarantees
          // assign_connection is non-null.
          writer.writeObject(AssignConnectionMutation.Data.responseFields[0], AssignConnectionMutation.Data.this.assign_connection.marshaller());
        }
      };
    }
    
    @Override
    public String toString()
    {
      if (this.cachedToString == null) {
        this.cachedToString = ("Data{assign_connection=" + this.assign_connection + "}");
      }
      return this.cachedToString;
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<AssignConnectionMutation.Data>
    {
      final AssignConnectionMutation.Assign_connection.Mapper assign_connectionFieldMapper = new AssignConnectionMutation.Assign_connection.Mapper();
      
      @Override
      public AssignConnectionMutation.Data map(ResponseReader reader)
      {
        // Top of the mapping chain. The result of readObject goes straight into the Data
        // constructor, which throws if it is null.
        return new AssignConnectionMutation.Data(reader.readObject(AssignConnectionMutation.Data.responseFields[0], new ResponseReader.ObjectReader<AssignConnectionMutation.Assign_connection>()
        {
          @Override
          public AssignConnectionMutation.Assign_connection read(ResponseReader reader)
          {
            return AssignConnectionMutation.Data.Mapper.this.assign_connectionFieldMapper.map(reader);
          }
        }));
      }
    }
  }
  
  public static final class Variables
    extends Operation.Variables
  {
    /**
     * A LinkedHashMap keeps the variables in insertion order. It is transient, so it is not part
     * of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap();
    private final AssignConnection input;
    
    Variables(AssignConnection input)
    {
      this.input = input;
      // The key "input" must match $input in QUERY_DOCUMENT and the variableName in
      // Data.responseFields.
      this.valueMap.put("input", input);
    }
    
    public AssignConnection input()
    {
      return this.input;
    }
    
    @Override
    public InputFieldMarshaller marshaller()
    {
      return new InputFieldMarshaller()
      {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException
        {
          // Delegates to the input's own marshaller under the variable name "input", with no null
          // check; see the constructor.
          writer.writeObject("input", AssignConnectionMutation.Variables.this.input.marshaller());
        }
      };
    }
    
    @Override
    public Map<String, Object> valueMap()
    {
      // Returns a read-only view, so callers cannot add or remove variables, although later
      // changes to the backing map would show through it.
      return Collections.unmodifiableMap(this.valueMap);
    }
  }
}
