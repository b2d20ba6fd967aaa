#!/usr/bin/env bash
# Build step (phase generate-sources): unpacks the aars that Maven copied, renames the AndroidX
# lifecycle classes to android.arch, makes R with Debian's aapt, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-unpacked $T/aar-classes $T/arch-unpacked $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/aar-classes $T/arch-unpacked $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/aar-classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/aar-classes; done
  if [ -f "$dir/R.txt" ] && [ ! -s "$dir/R.txt" ]; then continue; fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# android.arch.* 1.1.1 is not served: AndroidX 2.0.0 under the old names
for f in $T/arch/*; do
  case "$f" in
    *.aar) unzip -qo "$f" classes.jar -d $T/arch-unpacked/tmp && unzip -qo $T/arch-unpacked/tmp/classes.jar -d $T/arch-unpacked/classes ;;
    *.jar) unzip -qo "$f" -d $T/arch-unpacked/classes ;;
  esac
done
rm -rf $T/aar-classes/META-INF $T/arch-unpacked/classes/META-INF
java tools/ArchRename.java $T/arch-unpacked/classes $T/aar-classes
extra=$(printf '%s\n' "${packages[@]}" com.wrq.library com.lorromex.shortvideolibrary | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lorromex.aijiyuan
PROPS
