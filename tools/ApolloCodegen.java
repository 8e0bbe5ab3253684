// Runs Apollo Android 2.x's code generator (com.apollographql.apollo:apollo-compiler, which has no main class and whose
// Gradle plugin needs Gradle) from Maven: exec-maven-plugin starts this file with the java single-file source launcher
// and a class path that holds apollo-compiler.
// usage: java -cp <cp> tools/ApolloCodegen.java <graphql root folder> <schema file> <output dir> <package name>
//
// The first commit holds most of the generated classes as source under src/main/java (the folder beside the graphql
// root). The generator writes into a scratch folder, and only the files whose path does not already exist under
// src/main/java are copied to the output folder, so the classes that stand there are never generated twice.
// Custom scalars are mapped to the Java classes that src/main/java's type/CustomType.java names.
import com.apollographql.apollo.compiler.GraphQLCompiler;
import com.apollographql.apollo.compiler.NullableValueType;
import com.apollographql.apollo.compiler.OperationIdGenerator;
import com.apollographql.apollo.compiler.OperationOutputGenerator;
import java.io.File;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class ApolloCodegen {
  public static void main(String[] args) throws Exception {
    File root = new File(args[0]), schema = new File(args[1]), out = new File(args[2]);
    String pkg = args[3];
    Path sources = root.toPath().toAbsolutePath().getParent().resolve("java");
    deleteTree(out.toPath());
    if (!schema.exists()) { System.out.println("[apollo] no schema at " + schema + ", nothing generated"); return; }
    Set<File> graphqlFiles;
    try (Stream<Path> s = Files.walk(root.toPath())) {
      graphqlFiles = s.filter(p -> p.toString().endsWith(".graphql")).map(Path::toFile).collect(Collectors.toCollection(TreeSet::new));
    }
    Map<String, String> customTypeMap = customTypes(sources.resolve(pkg.replace('.', '/')).resolve("type/CustomType.java"));
    Path scratch = out.toPath().resolveSibling(out.getName() + "-all");
    deleteTree(scratch);
    new GraphQLCompiler().write(new GraphQLCompiler.Arguments(
        List.of(root),            // rootFolders
        graphqlFiles,             // graphqlFiles
        schema,                   // schemaFile (.json = introspection, anything else = SDL)
        scratch.toFile(),         // outputDir
        List.of(),                // metadata
        "app",                    // moduleName
        null,                     // rootProjectDir
        scratch.resolve("apollo-metadata.json").toFile(), // metadataOutputFile (not written: generateMetadata=false)
        false,                    // generateMetadata
        null,                     // alwaysGenerateTypesMatching
        null,                     // operationOutputFile
        new OperationOutputGenerator.DefaultOperationOuputGenerator(new OperationIdGenerator.Sha256()),
        "",                       // rootPackageName
        false,                    // generateKotlinModels: false = Java models
        customTypeMap,            // customTypeMap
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
    List<Path> generated;
    try (Stream<Path> s = Files.walk(scratch)) {
      generated = s.filter(p -> p.toString().endsWith(".java")).sorted().collect(Collectors.toList());
    }
    List<String> kept = new ArrayList<>();
    for (Path p : generated) {
      Path rel = scratch.relativize(p);
      if (Files.exists(sources.resolve(rel))) continue;
      Path target = out.toPath().resolve(rel);
      Files.createDirectories(target.getParent());
      Files.copy(p, target);
      kept.add(rel.toString());
    }
    deleteTree(scratch);
    System.out.println("[apollo] " + graphqlFiles.size() + " graphql files, " + generated.size() + " classes generated, "
        + kept.size() + " of them not in " + sources + " -> " + out);
    for (String k : kept) System.out.println("[apollo]   " + k);
  }

  // typeName -> className of each constant in the hand-kept CustomType enum
  static Map<String, String> customTypes(Path customType) throws IOException {
    Map<String, String> map = new LinkedHashMap<>();
    if (!Files.exists(customType)) return map;
    Matcher m = Pattern.compile("typeName\\(\\)\\s*\\{\\s*return\\s+\"(\\w+)\";\\s*}\\s*(?:@Override\\s*)?public\\s+String\\s+className\\(\\)\\s*\\{\\s*return\\s+\"([\\w.]+)\";")
        .matcher(Files.readString(customType));
    while (m.find()) map.put(m.group(1), m.group(2));
    return map;
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
