#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AAR dependencies onto the class paths, runs aapt v1 over src/main/res and the AARs' res to make
# the R classes (and cyximextendlib's ButterKnife R2), and writes Robolectric's test_config.properties.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=com.lanvevel.crmapp
OWN_PACKAGES="com.app.kent.base com.galnovex.baselibrary com.galnovex.cyximextendlib"
# stand-in packages whose R the code names
STUB_PACKAGES="com.bigkoo.pickerview com.keyboard.view"
mkdir -p $T/classes $T/test-classes $T/aars $T/generated-sources/r

stamp=$T/aars/.stamp
aars_changed=1
if [ -f $stamp ] && [ $stamp -nt $T/aars-main.txt ] && [ $stamp -nt $T/aars-test.txt ] && [ $stamp -nt "$0" ]; then
    aars_changed=0
fi

aar_dir() { local n; n=$(basename "$1" .aar); echo "$T/aars/$n"; }

unpack() { # aar, class output dir
    local d; d=$(aar_dir "$1")
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? = 11 ]   # 11: nothing under META-INF
    done
    # aapt v1 rejects <id name="x"/> and format= on android: attrs inside declare-styleable
    if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g'
    fi
}

MAIN_AARS=$(tr ':' ' ' < $T/aars-main.txt)
TEST_AARS=$(tr ':' ' ' < $T/aars-test.txt)
if [ $aars_changed = 1 ]; then
    for a in $MAIN_AARS; do unpack "$a" $T/classes; done
    for a in $TEST_AARS; do unpack "$a" $T/test-classes; done
    touch $stamp
fi

# resource folders and packages of the AARs whose classes use their own R
used_r=$(grep -rhoa --include='*.class' '[A-Za-z0-9_/]*/R\$' $T/classes | sed 's#/R\$$##; s#/#.#g' | sort -u)
res_args=(); extra=($OWN_PACKAGES $STUB_PACKAGES)
for a in $MAIN_AARS; do
    d=$(aar_dir "$a")
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    if [ -f "$d/AndroidManifest.xml" ]; then
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        if [ -n "$p" ] && grep -qxF "$p" <<< "$used_r"; then extra+=("$p"); fi
    fi
done

ap=$T/resources.ap_
newer=1
if [ -f $ap ]; then
    if [ -z "$(find src/main/res src/main/AndroidManifest.xml "$0" $T/aars-main.txt -newer $ap 2>/dev/null | head -1)" ]; then newer=0; fi
fi
if [ $newer = 1 ]; then
    # every @+id name of all res folders, declared up front (aapt v1 rejects @id/x before its @+id/x)
    ids=$T/ids-res/values; mkdir -p $ids
    {
        echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        { grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $T/aars/*/res 2>/dev/null || true; } | sort -u | sed -E 's#@\+id/(.*)#    <item type="id" name="\1"/>#'
        echo '</resources>'
    } > $ids/ids.xml
    rm -rf $T/r-tmp; mkdir -p $T/r-tmp
    extra_list=$(IFS=:; echo "${extra[*]}")
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
        -S src/main/res "${res_args[@]}" -S $T/ids-res --extra-packages "$extra_list" \
        -J $T/r-tmp -F $ap
    # ButterKnife's R2 for the cyximextendlib module
    cx=$T/r-tmp/com/galnovex/cyximextendlib
    sed 's/public final class R {/public final class R2 {/' $cx/R.java > $cx/R2.java
    # copy only changed R files into the source root
    (cd $T/r-tmp && find . -name '*.java') | while read -r f; do
        dst=$T/generated-sources/r/$f
        if ! cmp -s "$T/r-tmp/$f" "$dst"; then mkdir -p "$(dirname "$dst")"; cp "$T/r-tmp/$f" "$dst"; fi
    done
fi

# Robolectric's binary resources
cfg=$T/test-classes/com/android/tools; mkdir -p $cfg
cat > $cfg/test_config.properties <<CFG
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$ap
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=$APP_PACKAGE
CFG
