#!/usr/bin/env bash
# Does the Android part of the build that Maven can't: unpacks the AARs' classes onto the class
# paths, links the app's and the libraries' resources with aapt2 into the APK Robolectric loads,
# writes an R class for each library package, checks the checked-in app R.java against the ids
# aapt2 gave, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/res-flat $T/classes $T/test-classes $T/generated-sources/r

# Debian's framework-res.apk is API 29; androidx.core uses android:lStar (API 31), declared here
# under its real id.
mkdir -p $T/lstar/res/values
cat > $T/lstar/res/values/lstar.xml <<'X'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
X
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > $T/lstar/AndroidManifest.xml
aapt2 compile --dir $T/lstar/res -o $T/lstar/res.zip
aapt2 link -x -o $T/lstar/lstar.apk --manifest $T/lstar/AndroidManifest.xml $T/lstar/res.zip

# unpack AAR $1 and copy its classes into directory $2
unpack() {
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir=$T/aar-x/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  return 0
}

overlays=()
libs=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar); dir=$T/aar-x/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    flat=$T/res-flat/$name.zip
    [ "$flat" -nt "$aar" ] || aapt2 compile --dir "$dir/res" -o "$flat"
    overlays+=(-R "$flat")
  fi
  [ -s "$dir/R.txt" ] && libs+=("$dir")
done
for aar in $T/test-aars/*.aar; do unpack "$aar" $T/test-classes; done

aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
aapt2 link -o $T/app.apk --manifest src/main/AndroidManifest.xml -I $FRAMEWORK -I $T/lstar/lstar.apk \
  --auto-add-overlay --no-version-vectors --warn-manifest-validation --output-text-symbols $T/R.txt \
  $T/res-flat/app.zip "${overlays[@]}"

# One R class per library package, with the library's own names and the ids aapt2 gave.
rm -rf $T/generated-sources/r/* $T/r-names.*
for dir in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  awk '{print $2" "$3}' "$dir/R.txt" >> "$T/r-names.$pkg"
done
for names in $T/r-names.*; do
  pkg=${names#$T/r-names.}
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { want[$1 " " $2] = 1; next }
    ($2 " " $3) in want {
      kind = $1; type = $2; name = $3; $1 = $2 = $3 = ""; value = substr($0, 4)
      body[type] = body[type] "    public static " kind " " name " = " value ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) print "  public static final class " t " {\n" body[t] "  }"
      print "}"
    }' "$names" $T/R.txt > "$out"
  rm "$names"
done

# The app's R.java is checked in: every id aapt2 defined must be the one R.java gives.
awk '
  NR == FNR { id[$2 " " $3] = $4; next }
  /static final class/ { type = $5 }
  /public static int [a-zA-Z_0-9]+ = 0x/ {
    name = $4; value = $6; sub(/;/, "", value)
    if ((type " " name) in id && id[type " " name] != value) {
      print "R.java: " type "/" name " is " value " but aapt2 gave " id[type " " name]; bad = 1
    }
  }
  END { exit bad }' $T/R.txt src/main/java/com/weltalor/la/R.java

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<X
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/app.apk
android_custom_package=com.weltalor.la
X
