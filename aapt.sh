#!/usr/bin/env bash
# Unpacks the aars that Maven copied to target/aar: their classes go to target/classes, and Debian's
# aapt compiles src/main/res with the androidx libraries' res into target/resources.ap_ for Robolectric,
# writing those libraries' R classes (the app's own R is src/main/java/.../R.java).
set -eu
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=() pkgs=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    if [[ $pkg == androidx.* ]] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # this aapt knows only the older form of an id declaration
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
        [ "$pkg" = androidx.appcompat ] || pkgs+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -F target/resources.ap_ \
    -J target/generated-sources/r --custom-package androidx.appcompat --extra-packages "$extra"
