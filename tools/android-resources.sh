#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the classpath, patches the value files that Debian's aapt v1
# rejects, and runs aapt once over the app's and the libraries' resources: R classes for every
# package and the resource apk. Then writes the file Robolectric reads to find them.
set -euo pipefail
base=$1 target=$2
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # $1 = aar, $2 = classes folder
  local name dir; name=$(basename "$1" .aar); dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$1")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e '/android:lStar/d'
    fi
    touch "$dir/.done"
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && unzip -qo "$j" -x 'META-INF/*' 2>&1 | grep -v 'caution: excluded' || true)
  done
  return 0
}
for a in "$target"/aars/*.aar; do unpack "$a" "$target/classes"; done
for a in "$target"/aars-test/*.aar; do [ -f "$a" ] && unpack "$a" "$target/test-classes"; done

res=(-S "$base/src/main/res") pkgs=()
for d in "$target"/aar/*/; do
  case " $(ls "$target/aars-test" 2>/dev/null | sed 's/\.aar$//' | tr '\n' ' ') " in *" $(basename "$d") "*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# API 29's framework-res (aapt's -I) lacks API 30+ flag values; aapt gets a copy without them,
# Robolectric reads the manifest itself.
mkdir -p "$target/aapt"; sed 's/ android:foregroundServiceType="microphone"//' "$base/src/main/AndroidManifest.xml" > "$target/aapt/AndroidManifest.xml"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -I "$fw" -M "$target/aapt/AndroidManifest.xml" "${res[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.garsalia.shell
PROPS
