#!/usr/bin/env bash
# Link app res + every unpacked AAR's res into one resource APK with Debian's aapt (v1),
# and write R.java for the app package and for every library package.
# usage: link-res.sh AAR_DIR APP_RES MANIFEST OUT_APK R_DIR
set -euo pipefail
AAR_DIR=$1 APP_RES=$2 MANIFEST=$3 OUT_APK=$4 R_DIR=$5
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
HERE=$(cd "$(dirname "$0")" && pwd)
WORK=$(dirname "$OUT_APK")/link-work
rm -rf "$WORK" "$R_DIR"; mkdir -p "$WORK" "$R_DIR"
S_ARGS=() PKGS=()
for d in "$AAR_DIR"/*/; do
  [ -d "$d/res" ] || continue
  # aapt v1 does not know aapt2's <id name=".."/> shorthand, and rejects a format= on an
  # android: attr inside <declare-styleable> ("Attribute android:alpha has already been defined")
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # aapt v1 wants an id created (@+id) before a forward reference (@id) to it, e.g. in material 1.4's layouts
  find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  S_ARGS+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# the code also reads the app's resources through two more R classes (com.ui.basers.R, com.sleep2.sleep.tracker.R)
PKGS+=(com.ui.basers com.sleep2.sleep.tracker)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# aapt v1 aborts with "First type is not attr!" unless attr is type 0x01. If public.xml pins attr
# to type TT, link with attr<->0x01 swapped, then swap them back in the APK and in R.java.
cp -r "$APP_RES" "$WORK/app-res"
# aapt v1 knows the framework attrs of API 29 only: foregroundServiceType="microphone" (API 30) stays in
# the manifest Robolectric reads and is left out of the copy aapt compiles
sed -E 's/[[:space:]]*android:foregroundServiceType="[^"]*"//' "$MANIFEST" > "$WORK/AndroidManifest.xml"
TT=$(grep -rhoE 'type="attr"[^>]*id="0x7f[0-9a-fA-F]{2}' "$APP_RES"/values*/public.xml 2>/dev/null | head -1 | sed -E 's/.*0x7f//' || true)
SWAP='01|01'; [ -n "$TT" ] && [ "$TT" != 01 ] && SWAP="01|$TT"
swap() { perl -pi -e "s/0x7f(${SWAP})([0-9a-fA-F]{4})/'0x7f'.(lc(\$1) eq '01'?'${SWAP#*|}':'01').\$2/gie" "$@"; }
[ "$SWAP" != '01|01' ] && swap "$WORK"/app-res/values*/public.xml
# aapt v1: a <public type="id"> must name an id defined in values (an @+id in a layout comes too late)
{ echo '<resources>'
  { grep -hoE '<public[^>]*type="id"[^>]*>' "$WORK"/app-res/values/public.xml 2>/dev/null || true; } \
    | sed -E 's/.*name="([^"]*)".*/  <item type="id" name="\1"\/>/'
  echo '</resources>'; } > "$WORK/app-res/values/zz_public_ids.xml"

# the app's assets (src/main/assets beside res) go into the APK, where Robolectric's AssetManager reads them
A_ARGS=(); [ -d "$APP_RES/../assets" ] && A_ARGS=(-A "$APP_RES/../assets")
# -S order = precedence: the app's res first, then the libraries
aapt package -f -m --auto-add-overlay --no-version-vectors "${A_ARGS[@]}" \
  -M "$WORK/AndroidManifest.xml" -I "$FRAMEWORK" -S "$WORK/app-res" "${S_ARGS[@]}" \
  --extra-packages "$EXTRA" -J "$R_DIR" -F "$OUT_APK"

if [ "$SWAP" != '01|01' ]; then
  java "$HERE/SwapResTypes.java" "$OUT_APK" "$OUT_APK" 0x01 "0x$TT"
  find "$R_DIR" -name R.java -print0 | xargs -0 bash -c 'for f; do perl -pi -e "s/0x7f(01|'"$TT"')([0-9a-fA-F]{4})/\"0x7f\".(lc(\$1) eq \"01\"?\"'"$TT"'\":\"01\").\$2/gie" "$f"; done' _
fi
