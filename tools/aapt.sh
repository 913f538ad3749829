#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aars (classes into target/classes) and links the
# app's resources with theirs through Debian's aapt: R for the app and each library, and target/app.ap_.
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aars; classes=$target/classes; rdir=$target/generated-sources/r
mkdir -p "$classes" "$rdir"
res=(-S "$base/src/main/res"); pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # aapt v1 does not know the <id name="..."/> short form that newer AARs use
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; done
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # androidx.cardview.R is kept in the source tree; aapt must not write a second copy
    [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$rdir" ${extra:+--extra-packages "$extra"} -F "$target/app.ap_"
