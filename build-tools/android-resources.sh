#!/bin/sh
# Run by Maven (generate-sources) after it copied the AARs to target/aar-files/<name>/<name>.aar;
# its argument is the folder for the generated R classes.
# Links the AARs' and the app's resources with Debian's aapt2, ids pinned from the checked-in R.java files;
# generates the libraries' R classes (the app's own R classes are the checked-in ones); puts the AARs'
# classes on the class path; tells Robolectric where the manifest and the linked resources are.
set -e
T=$PWD/target; O=$T/android; G=$1; J=src/main/java
mkdir -p $O/flat $G $T/classes $T/test-classes/com/android/tools
java build-tools/GenStableIds.java com.example.budtvmega $O/stable-ids.txt $J/com/example/budtvmega/R.java \
  $J/androidx/lifecycle/viewmodel/savedstate/R.java
set -- ; packages=
for d in $T/aar-files/*; do
  n=${d##*/}
  unzip -qo $d/$n.aar -d $d
  if [ -d $d/res ]; then aapt2 compile -o $O/flat/$n.flata --dir $d/res; set -- "$@" -R $O/flat/$n.flata; fi
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  for jar in $d/classes.jar $d/libs/*.jar; do [ -f $jar ] && unzip -qo $jar -d $T/classes; done
done
rm -f $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA $T/classes/META-INF/*.DSA $T/classes/META-INF/MANIFEST.MF
find $T/classes -name module-info.class -delete
aapt2 compile -o $O/flat/app.flata --dir src/main/res
aapt2 link -o $O/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids $O/stable-ids.txt --java $G --extra-packages ${packages#:} \
  --output-text-symbols $O/R.txt "$@" -R $O/flat/app.flata
rm -rf $G/com/example/budtvmega $G/androidx/lifecycle/viewmodel/savedstate
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.budtvmega\n' \
  $PWD/src/main/AndroidManifest.xml $O/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
