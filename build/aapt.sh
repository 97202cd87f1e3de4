#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes), compiles the app's and the libraries' resources with aapt v1 and writes the R
# classes. Run by the pom in generate-sources: build/aapt.sh <app package> <framework-res.apk>
set -euo pipefail
pkg=$1; framework=$2
cd "$(dirname "$0")/.."
t=target; gen=$t/generated-sources/r
mkdir -p $t/classes $t/aapt/assets "$gen"
res_args=(); extra=()
for d in $t/aars/*/; do
  d=${d%/}
  aar=$(ls "$d"/*.aar)
  if [ ! -e "$d/x" ]; then
    mkdir -p "$d/x"
    (cd "$d/x" && jar xf "../$(basename "$aar")")
    # aapt v1 rejects <id> tags, android:* attributes declared again with a format, and forward @id refs
    if [ -d "$d/x/res" ]; then
      find "$d/x/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/x/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    for j in "$d/x/classes.jar" "$d"/x/libs/*.jar; do
      [ -f "$j" ] && (cd $t/classes && jar xf "$OLDPWD/$j")
    done
    rm -rf $t/classes/META-INF
    [ -d "$d/x/assets" ] && cp -r "$d/x/assets/." $t/aapt/assets/
  fi
  [ -d "$d/x/res" ] && res_args+=(-S "$d/x/res")
  if [ -s "$d/x/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/x/AndroidManifest.xml" | head -1)")
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $t/aapt/assets/
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A $t/aapt/assets \
  -I "$framework" -J "$gen" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F $t/aapt/resources.ap_
# App R: classes open for extension; library R classes: subclasses of the app's, whose static
# fields the JVM resolves through the superclass.
app_r=$gen/${pkg//.//}/R.java
sed -i -e '/^\s*\/\*/,/\*\//d' -e '/^\s*\/\//d' -e 's/public static final class/public static class/' "$app_r"
inner=$(sed -n 's/.*public static class \([a-z_]*\) .*/\1/p' "$app_r")
for p in "${extra[@]}"; do
  [ "$p" = "$pkg" ] && continue
  f=$gen/${p//.//}/R.java
  { echo "package $p;"; echo "public final class R {"
    for c in $inner; do echo "    public static final class $c extends $pkg.R.$c {}"; done
    echo "}"; } > "$f"
done
