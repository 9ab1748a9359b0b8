#!/usr/bin/env bash
# Called by app/pom.xml at generate-sources: $1 the project root, $2 app/target.
# 1. Copies src/main/java, less the files that sources-left-out.txt lists, to target/main-src.
# 2. Runs aapt: the R classes (com.calbelor, its module packages and each AAR's package) into
#    target/generated-sources/r, the resource apk, and the config by which Robolectric finds them.
set -euo pipefail
root=$(cd "$1" && pwd)
target=$2
mkdir -p "$target"
target=$(cd "$target" && pwd)

# the set of sources changes between builds: no class of a left-out file may stay behind
rm -rf "$target/main-src" "$target/classes"
cp -a "$root/src/main/java" "$target/main-src"
grep -v '^\s*#' "${LEFT_OUT:-$root/sources-left-out.txt}" | awk 'NF {print $1}' | while read -r path; do
  rm -rf "$target/main-src/${path#src/main/java/}"
done

libs=$root/android-libs/target/aar-res
res_args=(-S "$root/src/main/res")
packages=(com.calbelor.core com.calbelor.feature.auth com.calbelor.feature.profile com.calbelor.ui.view
          cyvatix.common.ui com.ixdelia.navigation com.ixdelia.utils)
for dir in "$libs"/*/; do
  [ -d "$dir/res" ] || continue
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$root/src/main/assets" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config" "$target/assets"
[ -d "$root/src/main/assets" ] && cp -a "$root/src/main/assets/." "$target/assets/"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.calbelor
PROPS
