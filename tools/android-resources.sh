#!/usr/bin/env bash
# Build step run by Maven in generate-sources (pom.xml):
#  1. unpacks each compile-scope AAR's classes.jar (and libs/*.jar) into target/classes (through target/aar-classes),
#     and the test-scope AARs into target/test-aar-classes (Maven puts no AAR on a class path);
#  2. runs aapt on src/main/res plus the AARs' res, writing R.java for the app's packages and for every AAR whose
#     R.txt is not empty into target/generated-sources/r, and the resource apk target/resources.ap_.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-unpacked
mkdir -p "$target/classes" "$target/aar-classes" "$target/test-aar-classes" "$work" "$target/generated-sources/r"

unpack_classes() { # aar, destination
    local aar=$1 dest=$2 tmp
    tmp=$(mktemp -d)
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -x "META-INF/*" -d "$dest" || [ $? -eq 11 ]; }
    done
    rm -rf "$tmp"
}

res_args=()
packages=(cn.drabevex.android com.dalviria.easyandroid)
for aar in "$target"/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    fi
    unpack_classes "$aar" "$target/aar-classes"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] || unpack_classes "$aar" "$target/test-aar-classes"
done

cp -a "$target/aar-classes/." "$target/classes/"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
