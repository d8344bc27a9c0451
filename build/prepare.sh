#!/usr/bin/env bash
# Android steps that Maven has no plugin for here (see README): unpack the AARs that
# maven-dependency-plugin copied to target/aar, put their classes on the class path, build the
# database asset from its SQL, link the resources with Debian's aapt (R.java for the app and for
# every AAR package, and the resources apk), and tell Robolectric where that apk lies.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/assets $T/aar-x

res_dirs=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # Debian's aapt reads none of these forms: <id name>, format on android: attributes, forward @id
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    # the test runner's own AARs go on the test class path only
    case "$name" in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" 
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$out" ; done
    touch "$dir/.done"
  fi
  case "$name" in monitor-*|espresso-*) continue ;; esac
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# the database asset, made from the readable SQL beside the main code
if ls src/main/sql/*.sql >/dev/null 2>&1; then
  rm -f $T/assets/talsaNo.db
  cat src/main/sql/*.sql | sqlite3 $T/assets/talsaNo.db
fi

app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_dirs[@]}" \
  -I $FRAMEWORK -A $T/assets -J $T/generated-sources/r -F $T/talsano.ap_ --extra-packages "$extra"

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(realpath $T/talsano.ap_)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.talsano
EOF
