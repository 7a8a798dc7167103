#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Maven puts no AAR on a class path, so this unpacks
# the AARs that dependency:build-classpath listed into target/classes (test-only ones into
# target/test-classes), links the app's resources with the libraries' ones through Debian's aapt
# (R for the app and for each library package with resources), and tells Robolectric where the
# compiled resources, the manifest and the assets are.
set -euo pipefail
base=$1
out=$base/target
aars=$out/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

resdirs=()
packages=()
unpack() { # $1 list written by dependency:build-classpath, $2 where the classes go
    [ -s "$1" ] || return 0
    local aar name dir jar package
    for aar in $(tr ':' ' ' < "$1"); do
        name=$(basename "$aar" .aar)
        dir=$aars/$name
        if [ ! -f "$dir/.done" ]; then
            rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -qo "$jar" -d "$dir/classes" -x 'META-INF/*'
            done
            touch "$dir/.done"
        fi
        [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$2/"
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            resdirs+=("$dir/res")
            package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            # R only for the libraries whose classes read it keeps javac fast.
            grep -rqlF "${package//.//}/R\$" "$dir/classes" 2>/dev/null && packages+=("$package")
        fi
    done
}
unpack "$out/aars-main.txt" "$out/classes"
unpack "$out/aars-test.txt" "$out/test-classes"

# Overlay order: a library comes before the libraries it builds on.
rank() {
    case $1 in
        */material-*) echo 0 ;; */refresh-*) echo 1 ;; */appcompat-resources-*) echo 3 ;; */appcompat-*) echo 2 ;;
        */core-1*) echo 9 ;; *) echo 5 ;;
    esac
}
ordered=()
while read -r _ dir; do ordered+=(-S "$dir"); done < <(for d in "${resdirs[@]}"; do echo "$(rank "$d") $d"; done | sort -k1,1n -s)

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
# aapt's framework is API 29, which has no "specialUse" service type: it links a copy without it.
sed 's/ android:foregroundServiceType="specialUse"//' "$base/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"
rm -f "$out/resources.ap_"
aapt package -f -m --auto-add-overlay \
    -M "$out/AndroidManifest.xml" -S "$base/src/main/res" "${ordered[@]}" \
    -I "$framework" -A "$base/src/main/assets" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$extra" 2>&1 | grep -v 'is beyond type entryCount' || true
[ -f "$out/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.dalralor.timemanager
PROPS
