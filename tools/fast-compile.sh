#!/bin/bash
# Compile the tree as the build does, fast (kotlinc then javac, no Maven, no tests).
# usage: tools/fast-compile.sh REPO_DIR      logs: REPO_DIR/target/fp/{k,j}.log
# Needs `mvn -o -q generate-sources` run once in REPO_DIR (and again after pom.xml or res/ change): tools/settle-excluded.py does it.
D=$(cd "${1:-.}" && pwd); cd "$D" || exit 2
M=~/.m2/repository
KCP=$M/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar:$M/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$M/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar:$M/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
COMPOSE=$M/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.21/kotlin-compose-compiler-plugin-embeddable-2.2.21.jar
F=$D/target/fp; mkdir -p $F
AARJ=$(ls target/aar/main/*/classes.jar target/aar/main/*/libs/*.jar 2>/dev/null | tr '\n' ':')
# the AARs' jars, not target/classes: that may hold stale classes of files now left out
CP=$AARJ$(tr ':' '\n' < $F/cp.txt | grep -v '\.aar$' | tr '\n' ':')
rm -rf target/src; mkdir -p target/src
cp -rs "$D/src/main/java/." target/src/
[ -d stubs ] && cp -rs "$D/stubs/." target/src/
sed -e 's/[[:space:]]*#.*//' -e '/^$/d' -e 's#^src/main/java/##' -e 's#^stubs/##' excluded-sources.txt | (cd target/src && xargs -r -d '\n' rm -f --)
rm -rf $F/kout $F/jout; mkdir -p $F/kout $F/jout
java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d $F/kout -cp "$CP" -jvm-target 17 -no-stdlib -no-reflect \
  -Xplugin=$COMPOSE -Xnullability-annotations=@android.annotation:warn -nowarn target/src target/generated-sources/r > $F/k.log 2>&1
krc=$?
echo "kotlinc rc=$krc errors=$(grep -c ': error: ' $F/k.log)"
[ $krc -ne 0 ] && exit 1
find target/src target/generated-sources/r -name '*.java' > $F/jfiles
javac -J-Xmx3g -nowarn -Xmaxerrs 100000 -proc:none --release 17 -d $F/jout -cp "$F/kout:$CP" @$F/jfiles > $F/j.log 2>&1
jrc=$?
echo "javac rc=$jrc errors=$(grep -c ': error:' $F/j.log)"
[ $jrc -ne 0 ] && exit 1
exit 0
