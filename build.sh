# Builds the app and runs its Robolectric test.
set -e
b=build
c=node_modules/@capacitor/android/capacitor/src/main
a=$b/lib/android-all-14-robolectric-10818077.jar
npm install
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$b
java -jar $b/ivy-2.5.2.jar -retrieve "$b/lib/[artifact]-[revision].[ext]"
cp=$(ls $b/lib/*.jar | tr '\n' :)
p=com.getcapacitor.android
r=
for f in $b/lib/*.aar; do
  d=$b/$(basename $f .aar)
  unzip -qo $f -d $d
  cp=$cp$d/classes.jar:
  p=$p:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d/r.zip && r="$r -R $d/r.zip"
done
aapt2 compile --dir $c/res -o $b/c.zip
aapt2 compile --dir src/main/res -o $b/a.zip
aapt2 link -I $a $r -R $b/c.zip -R $b/a.zip --auto-add-overlay --manifest src/main/AndroidManifest.xml -A src/main/assets -A $c/assets --extra-packages $p --java $b/gen -o $b/app.apk
rm $b/gen/com/telravan/app/R.java
mkdir -p $b/classes/com/android/tools
echo android_resource_apk=$b/app.apk > $b/classes/com/android/tools/test_config.properties
javac -d $b/classes -cp $cp $(find src $c/java $b/gen -name '*.java')
java -cp $b/classes:$cp org.junit.runner.JUnitCore com.telravan.app.MainActivityTest
