#!/usr/bin/env bash
# Android steps of the build, run by Maven in generate-sources after the AARs are copied to
# target/aarfiles: unpacks them to target/aar, puts each AAR's classes on the class path (target/classes), remaps vlayout's
# and Glide's support-library references to AndroidX, and has Debian's aapt make R and the resource apk from
# the app's res and each AAR's res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
OUT=${AAPT_OUT:-$T}
mkdir -p $T/classes "$OUT/generated-sources/r"
# Glide 3.7.0 (a jar, copied to target/tools) refers to support-library fragments: remapped too.
if [ -z "${AAPT_OUT:-}" ]; then
  java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process build/glide.rules $T/tools/glide.jar $T/glide-androidx.jar >/dev/null
  unzip -qo $T/glide-androidx.jar -d $T/classes -x 'META-INF/*'
fi
extra=(); res=()
for f in $T/aarfiles/*.aar; do
  n=$(basename "$f" .aar)
  [ -d $T/aar/$n ] || { mkdir -p $T/aar/$n && unzip -qo "$f" -d $T/aar/$n; }
done
# Debian's aapt wants an id declared (@+id) before a layout refers to it, and ids in values as items.
sed -i 's#"@id/#"@+id/#g' $T/aar/pictureselector/res/layout/*.xml
sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' $T/aar/*/res/values/*.xml
for d in $T/aar/*/; do
  d=${d%/}
  if [ -z "${AAPT_OUT:-}" ]; then
    for jar in $d/classes.jar $d/libs/*.jar; do
      [ -f "$jar" ] || continue
      if [[ $d == *vlayout* && $jar == */classes.jar ]]; then
        java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process build/vlayout.rules "$jar" $d/classes-androidx.jar >/dev/null
        jar=$d/classes-androidx.jar
      fi
      unzip -qo "$jar" -d $T/classes -x 'META-INF/*' '*/R.class' '*/R$*.class' 2>/dev/null || true
    done
  fi
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
