// Runs Apollo Android 2.x's code generator (com.apollographql.apollo:apollo-compiler, which has no main class and whose
// Gradle plugin needs Gradle) from Maven: exec-maven-plugin starts this file with the java single-file source launcher
// and a class path that holds apollo-compiler.
// usage: java -cp <cp> tools/ApolloCodegen.java <graphql root folder> <schema file> <output dir> <package name>
import com.apollographql.apollo.compiler.GraphQLCompiler;
import com.apollographql.apollo.compiler.NullableValueType;
import com.apollographql.apollo.compiler.OperationIdGenerator;
import com.apollographql.apollo.compiler.OperationOutputGenerator;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class ApolloCodegen {
  public static void main(String[] args) throws Exception {
    File root = new File(args[0]), schema = new File(args[1]), out = new File(args[2]);
    String pkg = args[3];
    if (!schema.exists()) { System.out.println("[apollo] no schema at " + schema + ", nothing generated"); return; }
    Set<File> graphqlFiles;
    try (Stream<Path> s = Files.walk(root.toPath())) {
      graphqlFiles = s.filter(p -> p.toString().endsWith(".graphql")).map(Path::toFile).collect(Collectors.toCollection(TreeSet::new));
    }
    new GraphQLCompiler().write(new GraphQLCompiler.Arguments(
        List.of(root),            // rootFolders
        graphqlFiles,             // graphqlFiles
        schema,                   // schemaFile (.json = introspection, anything else = SDL)
        out,                      // outputDir
        List.of(),                // metadata
        "app",                    // moduleName
        null,                     // rootProjectDir
        new File(out, "../apollo-metadata.json"), // metadataOutputFile (not written: generateMetadata=false)
        false,                    // generateMetadata
        null,                     // alwaysGenerateTypesMatching
        null,                     // operationOutputFile
        new OperationOutputGenerator.DefaultOperationOuputGenerator(new OperationIdGenerator.Sha256()),
        "",                       // rootPackageName
        false,                    // generateKotlinModels: false = Java models
        Map.of(),                 // customTypeMap
        true,                     // useSemanticNaming
        false,                    // generateAsInternal
        true,                     // warnOnDeprecatedUsages
        false,                    // failOnWarnings
        pkg,                      // packageName
        false,                    // kotlinMultiPlatformProject
        Set.of(),                 // enumAsSealedClassPatternFilters
        NullableValueType.ANNOTATED,
        false,                    // generateModelBuilder
        false,                    // useJavaBeansSemanticNaming
        false,                    // suppressRawTypesWarning
        false));                  // generateVisitorForPolymorphicDatatypes
    System.out.println("[apollo] " + graphqlFiles.size() + " operation files -> " + out);
  }
}
