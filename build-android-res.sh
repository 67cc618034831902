#!/usr/bin/env bash
# Turns the project's AAR dependencies into something plain Maven + Robolectric can use.
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin wrote
# target/aar-list.txt (paths of all resolved .aar files, in Maven's resolution order).
#  1. unzips every AAR to target/aars/<name>/, and its classes.jar + libs/*.jar into target/classes
#     (target/classes is on the compile and test classpath of javac, kotlinc and surefire)
#  2. runs aapt once over app res + all library res: R.java for the app package, the extra
#     app package(s) and every library package that has resources (all with the same merged ids)
#  3. writes the binary resource APK (resources.arsc + compiled xml + assets) for Robolectric
#  4. writes com/android/tools/test_config.properties into target/test-classes
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
T=${2:-$BASE/target}
APP_PKG_EXTRA=${3:-}                      # extra packages that get a copy of the app R (colon separated)
FW=/usr/share/android-framework-res/framework-res.apk
MAX_API=29                                # level of Debian's aapt/framework-res (Android 10)

if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  echo "[android-res] installing aapt, android-framework-res, unzip with apt-get (needs root)"
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

AARS=$T/aars; RESF=$T/aar-res; ASSETS=$T/merged-assets/assets; GEN=$T/generated-sources/r; OUT=$T/android
rm -rf "$AARS" "$RESF" "$T/merged-assets" "$GEN" "$OUT"
mkdir -p "$AARS" "$RESF" "$ASSETS" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools"

RES_ARGS=(-S "$BASE/src/main/res")
LIB_R=()
LIB_ASSETS=()

# aar-list.txt is one line, entries separated by ':' (dependency:build-classpath format)
IFS=: read -r -a AAR_FILES < "$T/aar-list.txt" || true   # file has no trailing newline
for aar in "${AAR_FILES[@]}"; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$AARS/$name
  unzip -qo "$aar" -d "$d"
  # 1. classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  # 2. resources: copy res/, leaving out qualifier folders for API levels aapt 10 does not know
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p "$RESF/$name"
    for sub in "$d"/res/*; do
      v=$(basename "$sub" | grep -o -- '-v[0-9]*$' | tr -dc '0-9' || true)
      if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then echo "[android-res] skip $name/res/$(basename "$sub")"; continue; fi
      cp -r "$sub" "$RESF/$name/"
    done
    # aapt2-only syntax that aapt (v1) rejects:
    #  <id name="x"/>                         -> <item type="id" name="x"/>
    #  <attr format="dimension" name="android:translationX"/> in a styleable -> no format on android: attrs
    find "$RESF/$name" -path '*/values*' -name '*.xml' -exec sed -E -i \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    #  forward references "@id/x" in layouts etc. must be "@+id/x" for aapt (v1)
    find "$RESF/$name" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    RES_ARGS+=(-S "$RESF/$name")
  fi
  # library package gets its own R class if the library has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && LIB_R+=("$pkg=$d/R.txt")
  fi
  [ -d "$d/assets" ] && LIB_ASSETS+=("$d/assets")
done

# 3. assets (added to the APK after aapt): libraries first (earlier entries win, so copy in reverse), the app's last
for ((i=${#LIB_ASSETS[@]}-1; i>=0; i--)); do cp -r "${LIB_ASSETS[$i]}/." "$ASSETS/"; done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
echo "[android-res] aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
# aapt (v1) rejects asset folders with non-ASCII names (the articles' folders): jar adds the assets instead
jar --update --no-manifest --file "$OUT/resources.ap_" -C "$T/merged-assets" assets

# R classes for other packages. aapt --extra-packages would write the *whole* merged R (~3 MB)
# into every package (~90 MB of Java for 30 libraries), so instead:
#  - extra app packages get a copy of the app R
#  - each library gets an R with just the symbols of its own R.txt, with the merged ids
APP_R=$GEN/${APP_PKG//.//}/R.java
write_r() {  # $1 package, $2 R.txt (merged values) -> R.java
  local dir=$GEN/${1//.//}; mkdir -p "$dir"
  sort -k2,2 -s "$2" | awk -v pkg="$1" '
    BEGIN { print "package " pkg ";\n\npublic final class R {\n  private R() {}" }
    { if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {\n    private " type "() {}" }
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";" }
      else print "    public static final int " $3 " = " $4 ";" }
    END { if (type != "") print "  }"; print "}" }' > "$dir/R.java"
}
if [ -n "$APP_PKG_EXTRA" ]; then
  for p in ${APP_PKG_EXTRA//:/ }; do
    mkdir -p "$GEN/${p//.//}"
    sed "s/^package $APP_PKG;/package $p;/" "$APP_R" > "$GEN/${p//.//}/R.java"
  done
fi
for pkg_rtxt in "${LIB_R[@]}"; do
  pkg=${pkg_rtxt%%=*}; rtxt=${pkg_rtxt#*=}
  [ -f "$GEN/${pkg//.//}/R.java" ] && continue          # two AARs can share a package
  awk 'NR==FNR { v[$2" "$3] = $0; next } ($2" "$3) in v { print v[$2" "$3] }' "$OUT/R.txt" "$rtxt" > "$OUT/R-$pkg.txt"
  missing=$(( $(wc -l < "$rtxt") - $(wc -l < "$OUT/R-$pkg.txt") ))
  if [ "$missing" -gt 0 ]; then echo "[android-res] note: $pkg: $missing names in its R.txt are not in the merged resources (resources of other versions of its deps)"; fi
  write_r "$pkg" "$OUT/R-$pkg.txt"
done

# 4. tell Robolectric (binary resources mode) where the resource APK and manifest are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "[android-res] done: $OUT/resources.ap_"
