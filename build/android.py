#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for.

  explode AAR_DIR OUT    unpacks each AAR: its classes.jar and libs/*.jar into OUT/classes, its res/ into
                         OUT/res/<name> (rewritten where Debian's aapt v1 cannot read it), and its manifest
                         package into OUT/packages.txt
  aapt APP AARS_OUT      builds APP/target/resources.ap_ and the R classes of the library packages with aapt,
                         from src/main/AndroidManifest.xml and src/main/res, and writes Robolectric's
                         test_config.properties
  sources ROOT OUT       writes OUT (an argument file): every .kt and .java file under the source roots listed
                         in ROOT/build/sources.txt, less the entries of ROOT/build/excludes.txt
                         (a folder ending in '/', or a glob on the path from ROOT)
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'


def explode(aar_dir, out):
    classes, res_root = os.path.join(out, 'classes'), os.path.join(out, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unjar(aar.open(entry), classes)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    target = os.path.join(res_root, name[:-4], entry[4:])
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = aar.read(entry)
                    if entry.endswith('.xml'):
                        data = fix_res(data)
                    with open(target, 'wb') as f:
                        f.write(data)
            manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
            m = re.search(r'package="([^"]+)"', manifest)
            if m and os.path.isdir(os.path.join(res_root, name[:-4])):
                packages.append(m.group(1))
    with open(os.path.join(out, 'packages.txt'), 'w') as f:
        f.write(':'.join(sorted(set(packages))))


def unjar(stream, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(stream.read())) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.endswith('module-info.class') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry):
                continue
            if entry.startswith('META-INF/') and not entry.endswith('.kotlin_module'):
                continue
            target = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(jar.read(entry))


def fix_res(data):
    text = data.decode('utf-8')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    return text.encode('utf-8')


def aapt(app, aars_out):
    root = os.path.dirname(os.path.abspath(app))
    target = os.path.join(app, 'target')
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(target, 'AndroidManifest.xml')
    with open(os.path.join(root, 'src/main/AndroidManifest.xml')) as f:
        text = f.read()
    # What ui-test-manifest would merge: the activity that createComposeRule() starts.
    text = text.replace('</application>',
                        '<activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n'
                        '    </application>')
    with open(manifest, 'w') as f:
        f.write(text)
    res_dirs = ['-S', os.path.join(root, 'src/main/res')]
    lib_res = os.path.join(aars_out, 'res')
    for name in sorted(os.listdir(lib_res)):
        res_dirs += ['-S', os.path.join(lib_res, name)]
    with open(os.path.join(aars_out, 'packages.txt')) as f:
        packages = f.read().strip()
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--non-constant-id',
           '-M', manifest, '--custom-package', 'com.pelrafen.an4', *res_dirs, '-I', FRAMEWORK_RES, '--min-sdk-version', '24', '--target-sdk-version', '35',
           '--extra-packages', packages, '-J', gen, '-F', apk]
    subprocess.run(cmd, check=True)
    # The project's own R classes are committed (their ids pinned by res/values/public.xml): drop aapt's copies.
    for own in ('com/pelrafen/an3/R.java', 'com/pelrafen/an4/R.java', 'com/google/accompanist/drawablepainter/R.java'):
        p = os.path.join(gen, own)
        if os.path.exists(p):
            os.remove(p)
    core_r = os.path.join(gen, 'androidx/core/R.java')
    if os.path.exists(core_r):
        with open(core_r) as f:
            text = f.read()
        m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static int ColorStateListItem_android_lStar = %s;' % m.group(2))
            with open(core_r, 'w') as f:
                f.write(text)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.pelrafen.an4\n'
                % (apk, manifest))


def sources(root, out):
    root = os.path.abspath(root)
    with open(os.path.join(root, 'build/sources.txt')) as f:
        roots = [l.strip() for l in f if l.strip() and not l.startswith('#')]
    with open(os.path.join(root, 'build/excludes.txt')) as f:
        excludes = [l.strip() for l in f if l.strip() and not l.startswith('#')]
    files = []
    for src in roots:
        base = os.path.join(root, src)
        for dirpath, _, names in os.walk(base):
            for n in names:
                if not (n.endswith('.kt') or n.endswith('.java')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, n), root)
                if any(rel.startswith(pat) if pat.endswith('/') else fnmatch.fnmatch(rel, pat) for pat in excludes):
                    continue
                files.append(os.path.join(root, rel))
    with open(out, 'w') as f:
        f.write('\n'.join('"%s"' % p for p in sorted(files)) + '\n')
    with open(out + '.java', 'w') as f:
        f.write('\n'.join('"%s"' % p for p in sorted(files) if p.endswith('.java')) + '\n')


if __name__ == '__main__':
    {'explode': explode, 'aapt': aapt, 'sources': sources}[sys.argv[1]](*sys.argv[2:])
