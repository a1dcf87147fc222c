#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin:list
# wrote target/android/aars.txt. Does what the Android Gradle plugin would do for a unit-test
# build, with Debian's aapt (aapt1, no x86-only binaries):
#   1. unpack every AAR into target/android/aar/<group>/<artifact>/
#   2. put its classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (AARs only the tests use), so every plugin sees them on its class path
#   2b. rewrite what aapt1 + the API 29 framework cannot read in the AAR res/ (aar-res-fix.py)
#   3. compile the app's res/ with every AAR's res/ in ONE aapt run (AAR res/ as overlays),
#      writing the app's R.java, the merged symbol table R.txt and the binary resource APK
#      target/android/resources.ap_; then R.java for every AAR package from its own R.txt with
#      the merged ids (gen-r.py) into target/generated-sources/r, or
#      target/generated-test-sources/r for packages only test AARs have
#   4. write com/android/tools/test_config.properties into target/test-classes, which
#      Robolectric reads to find the manifest, the resource APK and the R package.
# Env (set by the pom): APP_PACKAGE, ANDROID_FRAMEWORK, BASEDIR, TARGET.
set -euo pipefail

: "${BASEDIR:=$(pwd)}"
: "${TARGET:=$BASEDIR/target}"
: "${APP_PACKAGE:?}"
: "${ANDROID_FRAMEWORK:=/usr/share/android-framework-res/framework-res.apk}"
AAPT=${AAPT:-aapt}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=${APP_RES:-$BASEDIR/src/main/res}   # the pom passes target/android/app-res (Data Binding layouts stripped)
APP_ASSETS=$BASEDIR/src/main/assets
LIST=$TARGET/android/aars.txt
OUT=$TARGET/android
AARDIR=$OUT/aar
R_MAIN=$TARGET/generated-sources/r
R_TEST=$TARGET/generated-test-sources/r

command -v "$AAPT" >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$ANDROID_FRAMEWORK" ] || { echo "android-prep: $ANDROID_FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$LIST" ] || { echo "android-prep: $LIST missing (maven-dependency-plugin:list did not run)" >&2; exit 1; }

mkdir -p "$AARDIR" "$TARGET/classes" "$TARGET/test-classes"

# unzip, where exit code 11 only says that an -x pattern matched nothing
unz() { local rc=0; unzip -qq -o "$@" 2> >(grep -v '^caution: excluded filename not matched' >&2) || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 11 ]; }

# --- 1+2: unpack ---------------------------------------------------------------------------
# aars.txt lines (maven-dependency-plugin 3.8 list, outputAbsoluteArtifactFilename):
#    androidx.core:core:aar:1.13.1:compile:/root/.m2/repository/.../core-1.13.1.aar
#  (possibly followed by " -- module ..."); declaration order = resource priority order.
main_res=() test_res=() fresh_res=() main_rtxt=() test_rtxt=() aar_assets=()
while read -r line; do
  line=${line%% -- *}
  IFS=: read -r g a type v scope file <<<"$line" || true
  [ "$type" = aar ] || continue
  [ -f "$file" ] || { echo "android-prep: no file for $line" >&2; exit 1; }
  dir=$AARDIR/$g/$a
  stamp=$dir/.unpacked-$v
  if [ ! -f "$stamp" ] || [ "$file" -nt "$stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unz "$file" -d "$dir" -x 'lint.jar' 'inspector.jar' 'annotations.zip' 'jni/*' 'prefab/*'
    if [ "$scope" = test ]; then dest=$TARGET/test-classes; else dest=$TARGET/classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # module-info and signatures of the libraries do not belong in our output folders
      unz "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
        'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class' 'META-INF/services/*'
      # ServiceLoader files of several jars in one folder: append instead of overwriting
      for svc in $(unzip -Z1 "$jar" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
        mkdir -p "$dest/META-INF/services"
        { [ -f "$dest/$svc" ] && cat "$dest/$svc"; unzip -p "$jar" "$svc"; echo; } | awk 'NF && !seen[$0]++' > "$dest/$svc.tmp"
        mv "$dest/$svc.tmp" "$dest/$svc"
      done
    done
    [ -d "$dir/res" ] && fresh_res+=("$dir/res")
    touch "$stamp"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -d "$dir/assets" ] && aar_assets+=("$dir/assets")
  if [ "$scope" = test ]; then
    [ -d "$dir/res" ] && test_res+=("$dir/res")
    [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && test_rtxt+=("$pkg=$dir/R.txt")
  else
    [ -d "$dir/res" ] && main_res+=("$dir/res")
    [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && main_rtxt+=("$pkg=$dir/R.txt")
  fi
done < "$LIST"

# --- 2b: make the freshly unpacked AAR res/ acceptable to aapt1 + API 29 framework ----------
FW_SYMBOLS=$OUT/framework-symbols.txt
if [ ! -s "$FW_SYMBOLS" ] || [ "$ANDROID_FRAMEWORK" -nt "$FW_SYMBOLS" ]; then
  "$AAPT" dump resources "$ANDROID_FRAMEWORK" \
    | sed -n -E 's/^ +spec resource 0x[0-9a-f]+ android:([a-z-]+)\/([^:]+):.*/\1\/\2/p' | sort -u > "$FW_SYMBOLS"
fi
if [ ${#fresh_res[@]} -gt 0 ]; then
  python3 "$BASEDIR/tools/aar-res-fix.py" "$FW_SYMBOLS" "${fresh_res[@]}"
fi

# --- 3: aapt -------------------------------------------------------------------------------
sargs=()
[ -d "$APP_RES" ] && sargs+=(-S "$APP_RES")
for d in "${main_res[@]}" "${test_res[@]}"; do sargs+=(-S "$d"); done
aargs=()   # assets go into the resource APK (Robolectric reads them from there)
[ -d "$APP_ASSETS" ] && aargs+=(-A "$APP_ASSETS")
for d in "${aar_assets[@]}"; do aargs+=(-A "$d"); done

rm -rf "$R_MAIN" "$R_TEST"
mkdir -p "$R_MAIN" "$R_TEST"
echo "android-prep: aapt: $(( ${#sargs[@]} / 2 )) res dirs"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$ANDROID_FRAMEWORK" "${sargs[@]}" "${aargs[@]}" \
  -J "$R_MAIN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# Every symbol an AAR's R.txt lists should now have an id (else its code may hit NoSuchFieldError).
# AARs built against older dependencies list some symbols those dependencies have since dropped.
awk 'FNR==NR { have[$2" "$3]=1; next }
     FNR==1 { lib=FILENAME; sub(".*/aar/", "", lib); sub("/R.txt$", "", lib) }
     !(($2" "$3) in have) { miss[lib]++; if (!(lib in ex)) ex[lib]=$2"/"$3 }
     END { for (l in miss) printf "android-prep: note: %d symbols of %s R.txt not in the merged resources (e.g. %s)\n", miss[l], l, ex[l] }' \
  "$OUT/R.txt" $(find "$AARDIR" -name R.txt | sort) | sort || true

# R classes of the libraries (only their own symbols, ids from the merged table). A package
# that a main AAR has is written to the main sources, one that only test AARs have to the tests.
[ ${#main_rtxt[@]} -gt 0 ] && python3 "$BASEDIR/tools/gen-r.py" "$OUT/R.txt" "$R_MAIN" "${main_rtxt[@]}"
if [ ${#test_rtxt[@]} -gt 0 ]; then
  only_test=()
  for e in "${test_rtxt[@]}"; do
    printf '%s\n' "${main_rtxt[@]}" | grep -q "^${e%%=*}=" || only_test+=("$e")
  done
  [ ${#only_test[@]} -gt 0 ] && python3 "$BASEDIR/tools/gen-r.py" "$OUT/R.txt" "$R_TEST" "${only_test[@]}"
fi

# --- 4: Robolectric's build-system properties ----------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-prep: done ($(find "$R_MAIN" "$R_TEST" -name R.java | wc -l) R.java, $(du -h "$OUT/resources.ap_" | cut -f1) resource apk)"
