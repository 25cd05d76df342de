#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and makes the resource table and R classes
# with Debian's aapt. Arguments: target dir, generated R source dir, classes output dir.
set -euo pipefail
target=$1 gen=$2 classes=$3
aars=$target/aar
mkdir -p "$gen" "$classes"
res_args=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    # aapt 1 wants <item type="id"> where newer AAR tools write <id>.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">([^<]*)</id>#<item type="id" name="\1">\2</item>#g' {} + 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
      # Kotlin finds top-level functions (the ktx extensions) through the module files.
      unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
packages+=(common resources)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$target/resources.ap_" --extra-packages "$extra"
