#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by maven-antrun-plugin
# in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aars/{main,test}/. Makes:
#   target/classes, target/test-classes  <- classes.jar (+ libs/*.jar) of each AAR
#   target/generated-sources/r/**/R.java <- aapt, for the app and every AAR package
#   target/android/resources.ap_         <- compiled resources (Robolectric binary mode)
#   target/test-classes/com/android/tools/test_config.properties
#   target/src                           <- src/main/java + stubs/, less excluded-sources.txt
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$PWD/src/main/AndroidManifest.xml
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# classes of an earlier build go too: a file since left out must not stay visible
rm -rf "$T/aar" "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/android" "$T/classes" \
         "$T/test-classes/com/android/tools"

# 0. the sources that are built: links to every file of src/main/java and
#    stubs/ but those named in excluded-sources.txt ("path # reason")
rm -rf "$T/src"; mkdir -p "$T/src"
cp -rs "$PWD/src/main/java/." "$T/src/"
[ -d "$PWD/stubs" ] && cp -rs "$PWD/stubs/." "$T/src/"
sed -e 's/[[:space:]]*#.*//' -e '/^$/d' -e 's#^src/main/java/##' -e 's#^stubs/##' "$PWD/excluded-sources.txt" \
  | (cd "$T/src" && xargs -r -d '\n' rm -f --)

# 1. unpack the AARs; their classes go next to the project's own classes
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in "$T/aars/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$scope/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$out"
    done
  done
done

# 2. make AAR resources (written for aapt2) acceptable to aapt 1:
#    <id name="x"/> -> <item name="x" type="id"/>
#    <attr name="android:X"/> in a declare-styleable, where framework-res
#    lacks X (e.g. lStar, API 31) -> local attr "android_X", so the R field
#    name (Styleable_android_X) the AAR's code reads still exists
grep -rlE '<id name=' "$T"/aar/*/*/res 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
#    <attr format="..." name="android:X"/> -> <attr name="android:X"/> (aapt 1
#    takes a framework attr's format as a second definition)
#    <macro name="m">v</macro> (material) -> v written where @macro/m is used
#    res/*-v30 and newer name framework attrs that the API 29 framework-res
#    lacks: left out
find "$T"/aar/*/*/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
#    a layout's forward reference "@id/x" -> "@+id/x"
find "$T"/aar/*/*/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
#    <dimen name="x">30%</dimen> -> an item of format fraction
grep -rlE '<dimen name="[^"]+">[0-9.]+%</dimen>' "$T"/aar/*/*/res 2>/dev/null | xargs -r sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
grep -rlE '<attr format="[^"]*" name="android:' "$T"/aar/*/*/res 2>/dev/null | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
python3 - "$T"/aar/*/*/res <<'PY'
import glob, os, re, sys
files = [f for d in sys.argv[1:] for f in glob.glob(d + '/**/*.xml', recursive=True)]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in files:
    s = open(f, encoding='utf-8').read()
    if '<macro' in s:
        macros.update(macro.findall(s))
        open(f, 'w', encoding='utf-8').write(macro.sub('', s))
if macros:
    ref = re.compile(r'@macro/([A-Za-z0-9_]+)')
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = s
        while ref.search(t):
            t = ref.sub(lambda m: macros[m.group(1)], t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
PY
aapt dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x01[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*/##' | sort -u > "$T/android/framework-attrs.txt"
for a in $(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$T"/aar/*/*/res 2>/dev/null | sed -E 's/.*android:([^"]+)"/\1/' | sort -u \
           | comm -23 - "$T/android/framework-attrs.txt"); do
  grep -rlE "<attr name=\"android:$a\"" "$T"/aar/*/*/res | xargs -r sed -i -E \
    "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"float|integer|boolean|string|reference|color|dimension|fraction\"/>#g"
  echo "android-prep: android:$a is not in $(basename "$FW"): declared as local attr android_$a"
done

# 3. aapt: app resources first (they win), then each AAR's res as overlay
args=(-S "$PWD/src/main/res")
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
done
[ -d "$PWD/src/main/assets" ] && args+=(-A "$PWD/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" "${args[@]}" \
  -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
python3 "$PWD/tools/r-classes.py" "$T/generated-sources/r/${PKG//.//}/R.java" "$T/generated-sources/r" "$PKG" "$T"/aar/main/*/

# 4. tell Robolectric (binary resources mode) where the app is
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/android/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prep: $(ls "$T"/aars/main/*.aar | wc -l) main AARs, $(ls "$T"/aars/test/*.aar 2>/dev/null | wc -l) test AARs, $(find "$T/generated-sources/r" -name R.java | wc -l) R classes"
