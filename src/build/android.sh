#!/bin/bash
# Runs in generate-sources (cwd = project basedir). Inputs: target/aars/*.aar (compile+runtime scope)
# and target/test-aars/*.aar (test scope), copied there by maven-dependency-plugin:copy-dependencies.
set -euo pipefail
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$GEN" "$T/merged-assets"; mkdir -p "$GEN" "$T/classes" "$T/test-classes" "$T/merged-assets"

# 0. Unpack the AARs copied by maven-dependency-plugin (target/aars/*.aar, target/test-aars/*.aar).
for a in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${a%.aar}"; mkdir -p "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
  [ -d "${a%.aar}/res" ] || continue
  # aapt1 (API 29) compatibility fix-ups of AAR resources:
  find "${a%.aar}/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +   # API 30+ qualified dirs
  find "${a%.aar}/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "${a%.aar}/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +   # forward id refs
done

# 1. AAR code onto the class paths: classes.jar (+ libs/*.jar) of each AAR.
for d in "$T"/aars/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
done
for d in "$T"/test-aars/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/test-classes"; done
done

# 2. Resources: every AAR res/ dir as an overlay; an R class for each AAR whose code uses its own R.
RES=(); PKGS=()
for d in "$T"/aars/*/; do
  [ -d "${d}res" ] && RES+=(-S "${d}res")
  [ -d "${d}assets" ] && cp -r "${d}assets/." "$T/merged-assets/"
  pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  n=$( { unzip -p "${d}classes.jar" '*.class' 2>/dev/null || true; } | grep -ac "${pkg//.//}/R\\$" || true)
  [ "${n:-0}" -gt 0 ] && PKGS+=("$pkg")
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
echo "aapt: ${#RES[@]} -S args / 2, R packages: $EXTRA"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A "$T/merged-assets" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"

# 3. Robolectric binary-resources config.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/merged-assets
android_custom_package=com.alroto.dalilnumberbook
PROPS
