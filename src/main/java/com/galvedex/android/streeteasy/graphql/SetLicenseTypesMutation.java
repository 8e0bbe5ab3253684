package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.IndustryProfessionalLicenseTypeInfoInput;

import d1.m_2;
import d1.n_2;
import d1.o_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.p_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SetLicenseTypes mutation has one required list variable, input. Its response is a single
 * boolean, set_license_types.
 */
public final class SetLicenseTypesMutation implements m_2<SetLicenseTypesMutation.Data, SetLicenseTypesMutation.Data, SetLicenseTypesMutation.Variables> {
  public static final String OPERATION_ID = "199adde2275421b50077a6b5c6723377da82d8d5118907d9fd93dfe5518a183d";

  public static final String QUERY_DOCUMENT = k_2.a(
    "mutation SetLicenseTypes($input: [IndustryProfessionalLicenseTypeInfoInput!]!) {\n"
      + "  set_license_types(input: $input)\n"
      + "}"
  );

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override public String name() {
      return "SetLicenseTypes";
    }
  };

  private final Variables variables;

  /**
   * The list is checked but stored by reference, not copied. Later changes by the caller show up
   * in variables(), valueMap() and the marshalled request.
   */
  public SetLicenseTypesMutation(List<IndustryProfessionalLicenseTypeInfoInput> input) {
    t_2.b(input, "input == null");
    variables = new Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public f1.m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  /**
   * This uses the same flags as the overload below: no auto-persisted query, and the query
   * document included. The adapters are the default ones parse() also uses.
   */
  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source, d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 byteString, d1.t_2 scalarTypeAdapters) {
    return parse(new f_2().F(byteString), scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<Data> parse(i_2 byteString) {
    return parse(byteString, d1.t_2.d_4);
  }

  public static final class Builder {
    private List<IndustryProfessionalLicenseTypeInfoInput> input;

    Builder() {
    }

    public Builder input(List<IndustryProfessionalLicenseTypeInfoInput> input) {
      this.input = input;
      return this;
    }

    public SetLicenseTypesMutation build() {
      t_2.b(input, "input == null");
      return new SetLicenseTypesMutation(input);
    }
  }

  public static final class Variables extends n_2.c_2 {
    private final List<IndustryProfessionalLicenseTypeInfoInput> input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<IndustryProfessionalLicenseTypeInfoInput> input) {
      this.input = input;
      // This key must match $input in QUERY_DOCUMENT.
      this.valueMap.put("input", input);
    }

    public List<IndustryProfessionalLicenseTypeInfoInput> input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          writer.c("input", new g_2.b_2() {
            @Override
            public void a(final g_2.a_2 listItemWriter) {
              // Items are written in the list's own iteration order, and an empty list yields no
              // items. A null element is passed on as null, not skipped.
              for (IndustryProfessionalLicenseTypeInfoInput $item : Variables.this.input) {
                listItemWriter.b($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements n_2.b_2 {
    /**
     * There is one argument, bound to the variable input. marshaller() and Mapper both address
     * this field as index 0.
     */
    static final r_2[] $responseFields = {
      r_2.a("set_license_types", "set_license_types", new s_2<String, Object>(1)
        .b("input", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "input")
        .a())
      .a(), false, Collections.emptyList())
    };

    final boolean set_license_types;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean set_license_types) {
      this.set_license_types = set_license_types;
    }

    public boolean set_license_types() {
      return this.set_license_types;
    }

    @Override
    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(p_2 writer) {
          writer.e($responseFields[0], set_license_types);
        }
      };
    }

    @Override
    public String toString() {
      // Racing threads may both build the string. The result is identical either way, since it
      // depends only on a final field.
      if ($toString == null) {
        $toString = "Data{"
          + "set_license_types=" + set_license_types
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Data is not final, so a subclass instance with the same set_license_types compares equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.set_license_types == that.set_license_types;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag, so a thread that sees the flag set also
      // sees the value. For example, true gives 1000003 ^ 1231 = 1001100, and false gives 1000003
      // ^ 1237 = 1001110.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(set_license_types).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      @Override
      public Data map(f1.o_2 reader) {
        final boolean set_license_types = reader.h($responseFields[0]);
        return new Data(set_license_types);
      }
    }
  }
}
