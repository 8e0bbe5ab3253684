/*
 * Lists the GraphQL custom scalars that the input types write, pairing each schema name from
 * typeName() with the Java class name used for its values from className(). The input classes pass
 * these constants to writeCustom, e.g. ID for identifiers, TIME for Date fields and UPLOAD for
 * file items.
 */
package com.galvedex.android.streeteasy.graphql.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  BIGDECIMAL {
    @Override
    public String typeName() {
      return "BigDecimal";
    }

    @Override
    public String className() {
      return "java.lang.Double";
    }
  },

  BIGINT {
    @Override
    public String typeName() {
      return "BigInt";
    }

    @Override
    public String className() {
      return "java.lang.Long";
    }
  },

  DATE {
    @Override
    public String typeName() {
      return "Date";
    }

    @Override
    public String className() {
      return "java.util.Date";
    }
  },
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },

  TIME {
    @Override
    public String typeName() {
      return "Time";
    }

    @Override
    public String className() {
      return "java.util.Date";
    }
  },
  /**
   * File upload
   */


  UPLOAD {
    @Override
    public String typeName() {
      return "Upload";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  };

  /**
   * Abstract, so every constant must supply both its own class name and its schema name.
   */
  @Override
  public abstract String className();

  @Override
  public abstract String typeName();
}
