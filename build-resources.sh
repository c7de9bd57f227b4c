#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): unpacks the AARs that target/aars holds, puts
# their classes on the class path (target/classes) and runs Debian's aapt over the app's and the
# libraries' resources. Out: R classes in target/generated-sources/r, the resource package
# target/resources.ap_ and the test_config.properties that tells Robolectric where it is.
set -e
t=target
# Nothing changed since the last run: keep R as it is, so it is not compiled again.
if [ -f $t/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml -newer $t/resources.ap_)" ]; then
    exit 0
fi
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=()
packages=()
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # unzip exits 11 when a jar holds nothing outside META-INF.
        [ -f "$jar" ] && { unzip -qo "$jar" -d $t/classes -x 'META-INF/*' || [ $? = 11 ]; }
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 does not take the short <id name="x"/> form.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res+=(-S "$dir/res")
    fi
    # Each library whose R.txt lists resources gets its own R class.
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$extra" -F $t/resources.ap_
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
