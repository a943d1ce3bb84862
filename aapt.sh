#!/bin/bash
# Generates R.java (app + every resource-bearing AAR package), target/resources.ap_,
# and Robolectric's com/android/tools/test_config.properties. Args: <basedir> <build dir>
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd); T=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt; AP=$T/resources.ap_
rm -rf "$GEN" "$T/aar"; mkdir -p "$GEN" "$T/aar" "$T/test-classes/com/android/tools"
for f in "$T"/aar-files/*.aar; do          # explode each AAR into target/aar/<group.artifact>/
  d="$T/aar/$(basename "$f" .aar)"; mkdir -p "$d"; if command -v unzip >/dev/null; then unzip -qo "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
done
# aapt2-era syntax that the old aapt rejects: <id name=".."/> and a format on android: attrs in styleables
find "$T"/aar/*/res -path '*/values*/*.xml' -print0 2>/dev/null | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
RES=(-S "$BASE/src/main/res"); PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES+=(-S "$d/res")
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" \
  -A "$BASE/src/main/assets" -J "$GEN" -F "$AP" \
  ${EXTRA:+--extra-packages "$EXTRA"}
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$AP
android_custom_package=today.khmerpress.letquiz
P
