#!/bin/bash
# Run by the Maven build at generate-sources (pom.xml): usage prepare-android.sh BASEDIR TARGET FRAMEWORK_APK
# 1. unpacks every AAR that maven-dependency-plugin copied to TARGET/aar and TARGET/test-aar;
# 2. merges the main AARs' classes.jar and libs/*.jar into TARGET/aar-classes.jar (kotlinc's class
#    path) and into TARGET/classes (javac and surefire), the test AARs' classes into TARGET/test-classes;
# 3. runs aapt once: R.java for the app, for com.ara.English3 and for every AAR package, and the
#    resource package TARGET/app.ap_ (resources, manifest, assets) that Robolectric loads.
set -euo pipefail
base=$1 target=$2 framework=$3
res_args=() packages=com.ara.English3
merged=$target/aar-classes
rm -rf "$merged" && mkdir -p "$merged" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar-file -> its folder
    local dir=${1%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
}
for aar in "$target"/aar/*.aar; do
    unpack "$aar"
    dir=${aar%.aar}
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$merged" && jar xf "$jar")
    done
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
rm -rf "$merged/META-INF"
(cd "$merged" && jar cf "$target/aar-classes.jar" . && cp -r . "$target/classes/")

for aar in "$target"/test-aar/*.aar; do
    [ -f "$aar" ] || continue
    unpack "$aar"
    (cd "$target/test-classes" && jar xf "${aar%.aar}/classes.jar" && rm -rf META-INF)
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -J "$target/generated-sources/r" -F "$target/app.ap_" --extra-packages "$packages"
