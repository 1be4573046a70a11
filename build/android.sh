#!/usr/bin/env bash
# Run by the Maven build (generate-sources) with the target folder as its argument.
# 1. Unpacks each AAR that maven-dependency-plugin copied to target/aar/<scope>/ and puts its classes
#    on the class path: compile scope into target/classes, test scope into target/test-classes.
# 2. Runs aapt over src/main/res and every AAR's res/: R.java for the app and each library package,
#    and target/resources.ap_, the resource package that Robolectric loads.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes"

for scope in compile runtime provided test; do
  [ -d "$target/aar/$scope" ] || continue
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  for aar in "$target/aar/$scope"/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        # unzip exits 11 on a jar with nothing to take (support-v4's classes.jar is empty).
        [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]
      done
      touch "$dir/.done"
    fi
  done
done

# Library resources and packages, for compile-scope AARs only.
args=() packages=()
for dir in "$unpacked"/*/; do
  name=$(basename "$dir")
  [ -f "$target/aar/test/$name.aar" ] && continue
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

gen=$target/aapt-gen
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  "${assets[@]}" -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

# Only R.java is taken (the project keeps its own Manifest class); files whose content did not
# change are left alone so javac does not recompile everything.
out=$target/generated-sources/r
(cd "$gen" && find . -name R.java) | while read -r r; do
  mkdir -p "$out/$(dirname "$r")"
  cmp -s "$gen/$r" "$out/$r" || cp "$gen/$r" "$out/$r"
done
