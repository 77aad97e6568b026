#!/usr/bin/env bash
# Android resources for a plain-Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources, after dependency:build-classpath wrote TARGET/aars.txt.
# Usage: android-res.sh BASEDIR TARGET FRAMEWORK_RES_APK EXTRA_PACKAGES [OUT_OF_BUILD]
#   (EXTRA_PACKAGES: a:b:c, may be empty; OUT_OF_BUILD: paths under src/main/java, whitespace-separated)
#  0. copies src/main/java less the OUT_OF_BUILD files into TARGET/in-build/java, the compiled source root;
#  1. unzips every AAR in TARGET/aars.txt into TARGET/aar/<name>/ and its classes.jar (+ libs/*.jar)
#     into TARGET/classes, so Kotlin, javac and surefire see them;
#  2. runs aapt (Debian's aapt 10) over src/main/res + every AAR's res/ -> TARGET/resources.ap_ + R.txt;
#  3. writes R.java from that R.txt: all symbols for the manifest package and EXTRA_PACKAGES,
#     each AAR's own symbols (its R.txt) for its package (same ids everywhere), into TARGET/generated-sources/r
#     (an AAR symbol the app's resources lack is left out, as AGP does: listed in TARGET/aapt/dropped-symbols.txt).
# Robolectric finds TARGET/resources.ap_ through src/test/resources/com/android/tools/test_config.properties.
set -euo pipefail
base=$1 target=$2 fw=$3 extra=${4:-} outofbuild=${5:-}
manifest=$base/src/main/AndroidManifest.xml
aardir=$target/aar classes=$target/classes gen=$target/generated-sources/r
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$aardir" "$gen" "$target/aapt"
mkdir -p "$aardir" "$classes" "$gen" "$target/aapt/ids/values" "$target/aapt/java"

# 0. the in-build sources
rm -rf "$target/in-build"; mkdir -p "$target/in-build"
cp -r "$base/src/main/java" "$target/in-build/java"
for f in $outofbuild; do rm -f "$target/in-build/java/$f"; done

manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# 1. AARs: classes onto the class path, res/ for aapt
res_dirs=("$base/src/main/res")
asset_dirs=(); [ -d "$base/src/main/assets" ] && asset_dirs+=("$base/src/main/assets")
declare -A lib_r=()                          # package -> R.txt file(s) of the AARs that have symbols
IFS=: read -ra aars < "$target/aars.txt" || true
n=0
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$aardir/$((++n))-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes"   # keeps META-INF/*.kotlin_module: Kotlin needs them
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AARs are made by aapt2; two of its forms that aapt 1 rejects:
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>  (a framework attr re-declared)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_dirs+=("$d/res")
  fi
  [ -d "$d/assets" ] && asset_dirs+=("$d/assets")
  p=$(manifest_pkg "$d/AndroidManifest.xml")
  if [ -s "$d/R.txt" ] && [ -n "$p" ]; then lib_r[$p]+=" $d/R.txt"; fi
done

# aapt 1 can't resolve "@id/x" written before the "@+id/x" that defines it (aapt2 can):
# declare every @+id of every res dir up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res_dirs[@]}" || true; } | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$target/aapt/ids/values/ids.xml"
res_dirs+=("$target/aapt/ids")

# 2. aapt: first -S wins, so the app's res/ comes first
res_args=(); for r in "${res_dirs[@]}"; do res_args+=(-S "$r"); done
asset_args=(); for a in "${asset_dirs[@]}"; do asset_args+=(-A "$a"); done
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$fw" -F "$target/resources.ap_" -J "$target/aapt/java" --output-text-symbols "$target/aapt"

# 3. R.java per package from the app's R.txt ("int[] styleable X { .. }" / "int id x 0x7f..")
gen_r() {  # gen_r PACKAGE [LIBRARY_R_TXT...]
  local out=$gen/${1//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" -v all="$([ $# -eq 1 ] && echo 1 || echo 0)" -v dropped="$target/aapt/dropped-symbols.txt" '
    function want(k,  t) {
      if (k in seen) return; seen[k] = 1; t = substr(k, 1, index(k, " ") - 1)
      if (!(t in cnt)) { types[++nt] = t; cnt[t] = 0 }
      keys[t, ++cnt[t]] = k
    }
    FNR == NR { k = $2 " " $3; jt[k] = $1; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v
                if (all) want(k); next }
    { k = $2 " " $3; if (k in jt) want(k); else print pkg ": " k >> dropped }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= nt; i++) {
        t = types[i]; printf "  public static final class %s {\n", t
        for (j = 1; j <= cnt[t]; j++) {
          k = keys[t, j]; printf "    public static final %s %s = %s;\n", jt[k], substr(k, index(k, " ") + 1), val[k]
        }
        print "  }"
      }
      print "}"
    }' "$target/aapt/R.txt" "${@:2}" > "$out"
}
full=" $(manifest_pkg "$manifest") $(tr ':' ' ' <<<"$extra") "
for p in $full; do gen_r "$p"; done
for p in "${!lib_r[@]}"; do [[ $full == *" $p "* ]] || gen_r "$p" ${lib_r[$p]}; done
