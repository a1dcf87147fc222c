#!/usr/bin/env python3
"""Rewrite the res/ folder of an unpacked AAR, in place, so that aapt1 (Debian's aapt, with
the API 29 framework-res.apk) accepts it. AARs are built with aapt2 and may use things
aapt1 does not know:

  * <id name="x"/>                     -> <item type="id" name="x"/>
  * <macro name="m">v</macro> + @macro/m -> v   (macros are compile-time only, not in R)
  * <aapt:attr name="android:drawable"><vector/></aapt:attr>
        -> a separate file <type>/<file>__aapt<N>.xml and android:drawable="@<type>/<file>__aapt<N>"
  * the same <attr> twice in one <declare-styleable>  -> once
  * framework resources newer than API 29, e.g. android:lStar (API 31) and
    @android:color/system_* (API 31+):
        <attr name="android:lStar"/> in a declare-styleable -> <attr name="android_lStar"/>
            (a local attr: the R field R.styleable.X_android_lStar keeps its name, so library
             code that reads it still links; it simply never has a value)
        android:lStar="v" on a color item        -> app:lStar="v" (the AndroidX attribute)
        @android:color/<new> -> #ff808080, @android:dimen/<new> -> 0dp
        <item name="android:<new>"> in a style   -> dropped
        android:<new>="..." on any other element -> dropped
Usage: aar-res-fix.py FRAMEWORK_SYMBOLS RES_DIR...
FRAMEWORK_SYMBOLS: "type/name" lines, public resources of the framework (see android-prep.sh).
"""
import os, re, sys
import xml.etree.ElementTree as ET

ANDROID = 'http://schemas.android.com/apk/res/android'
AAPT = 'http://schemas.android.com/aapt'
APP = 'http://schemas.android.com/apk/res-auto'
TOOLS = 'http://schemas.android.com/tools'
for p, u in (('android', ANDROID), ('aapt', AAPT), ('app', APP), ('tools', TOOLS),
             ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(p, u)

# format of the local stand-in attr for a framework attr newer than the framework
LOCAL_FORMATS = {'lStar': 'float'}
ANY_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'
FALLBACK = {'color': '#ff808080', 'dimen': '0dp'}
# android: attributes newer than the framework that have an AndroidX twin in the app namespace
TWINS = {'lStar': 'lStar', 'alpha': 'alpha'}

def main():
    fw = set(l.strip() for l in open(sys.argv[1]) if l.strip())
    known_attr = lambda n: ('attr/' + n) in fw
    total = {}
    def count(what, n=1):
        total[what] = total.get(what, 0) + n

    for res in sys.argv[2:]:
        # macros of this library
        macros = {}
        for d in sorted(os.listdir(res)):
            if not d.startswith('values'):
                continue
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                txt = open(p, encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', txt, re.S):
                    macros[m[1]] = m[2].strip()
        def expand(v, depth=0):
            return re.sub(r'@macro/([A-Za-z0-9_.]+)',
                          lambda m: expand(macros[m[1]], depth + 1) if m[1] in macros and depth < 10 else m[0], v)

        def fix_fw_refs(txt):
            def rep(m):
                typ, name = m[1], m[2]
                if f'{typ}/{name}' in fw:
                    return m[0]
                if typ in FALLBACK:
                    count(f'@android:{typ}/<newer than framework> replaced')
                    return FALLBACK[typ]
                print(f'aar-res-fix: warning: unknown @android:{typ}/{name} left as is', file=sys.stderr)
                return m[0]
            return re.sub(r'@android:([a-z]+)/([A-Za-z0-9_.]+)', rep, txt)

        for d in sorted(os.listdir(res)):
            dpath = os.path.join(res, d)
            if not os.path.isdir(dpath):
                continue
            for f in sorted(os.listdir(dpath)):
                p = os.path.join(dpath, f)
                if not f.endswith('.xml'):
                    continue
                txt = open(p, encoding='utf-8').read()
                orig = txt
                if d.startswith('values'):
                    txt, n = re.subn(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', txt)
                    txt, n2 = re.subn(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', txt)
                    count('<id> -> <item type="id">', n + n2)
                    # aapt2 takes fractions in <dimen>; aapt1 wants an <item> that allows them
                    txt, n = re.subn(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                                     r'<item name="\1" type="dimen" format="fraction">\2</item>', txt)
                    count('fraction <dimen> -> <item type="dimen" format="fraction">', n)
                    # aapt2 takes a unitless number in <dimen> as a float; aapt1 wants an <item>
                    txt, n = re.subn(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)\s*</dimen>',
                                     r'<item name="\1" type="dimen" format="float">\2</item>', txt)
                    count('unitless <dimen> -> <item type="dimen" format="float">', n)
                    txt, n = re.subn(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', txt, flags=re.S)
                    count('macro definitions removed', n)
                    # declare-styleable: dedupe attrs, localize unknown android: attrs
                    def styleable(m):
                        seen = set()
                        def attr(am):
                            name = re.search(r'\bname="([^"]+)"', am[0])[1]
                            if name.startswith('android:'):
                                if not known_attr(name[8:]):
                                    count('unknown android: attr in declare-styleable made local')
                                    local = 'android_' + name[8:]
                                    if local in seen:
                                        return ''
                                    seen.add(local)
                                    return f'<attr name="{local}" format="{LOCAL_FORMATS.get(name[8:], ANY_FORMAT)}"/>'
                                elif 'format=' in am[0]:
                                    count('format dropped from android: attr in declare-styleable')
                                if name in seen:
                                    count('duplicate attr in declare-styleable removed')
                                    return ''
                                seen.add(name)
                                return f'<attr name="{name}"/>'
                            if name in seen:
                                count('duplicate attr in declare-styleable removed')
                                return ''
                            seen.add(name)
                            return am[0]
                        return re.sub(r'<attr\b[^>]*?/>', attr, m[0])
                    txt = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, txt, flags=re.S)
                    # style items for android: attrs the framework lacks
                    def item(m):
                        if known_attr(m[1] or m[2]):
                            return m[0]
                        count('style item for newer android: attr dropped')
                        return ''
                    txt = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*/>|'
                                 r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>', item, txt, flags=re.S)
                if '@macro/' in txt:
                    n = txt.count('@macro/')
                    txt = expand(txt)
                    count('@macro references expanded', n)
                txt = fix_fw_refs(txt)
                if not d.startswith('values'):
                    # aapt2 accepts @id/x before (or without) an @+id/x; aapt1 does not
                    txt, n = re.subn(r'"@id/', '"@+id/', txt)
                    count('@id/ -> @+id/', n)
                    # attributes on elements: android:<newer> -> app twin or dropped
                    out, pos = [], 0
                    for m in re.finditer(r'(\s)android:([A-Za-z0-9_]+)=("[^"]*"|\'[^\']*\')', txt):
                        name = m[2]
                        out.append(txt[pos:m.start()])
                        if known_attr(name):
                            out.append(m[0])
                        elif name in TWINS:
                            count(f'android:{name} -> app:{TWINS[name]}')
                            out.append(f'{m[1]}app:{TWINS[name]}={m[3]}')
                        else:
                            count('newer android: attribute dropped')
                        pos = m.end()
                    out.append(txt[pos:])
                    txt = ''.join(out)
                    if 'app:' in txt and 'xmlns:app=' not in txt:
                        txt = re.sub(r'(<[A-Za-z][^\s>/]*)', r'\1 xmlns:app="%s"' % APP,
                                     re.sub(r'^\s*<\?xml[^>]*\?>', '', txt, count=1).lstrip(), count=1)
                if txt != orig:
                    open(p, 'w', encoding='utf-8').write(txt)
                if 'aapt:attr' in txt or AAPT in txt and '<aapt:' in txt:
                    extract_inline(p, d, f, count)
    for k, v in sorted(total.items()):
        if v:
            print(f'aar-res-fix: {k}: {v}')

def extract_inline(path, d, f, count):
    """<aapt:attr name="android:x"><el/></aapt:attr> -> separate resource file + reference."""
    tree = ET.parse(path)
    root = tree.getroot()
    typ = d.split('-')[0]
    base = f[:-4]
    n = 0
    def walk(el):
        nonlocal n
        for child in list(el):
            if child.tag == f'{{{AAPT}}}attr':
                aname = child.get('name')
                prefix, _, local = aname.rpartition(':')
                ns = {'android': ANDROID, 'app': APP, '': APP}.get(prefix, APP)
                inner = [c for c in child if isinstance(c.tag, str)]
                if len(inner) != 1:
                    raise SystemExit(f'aar-res-fix: {path}: aapt:attr with {len(inner)} children')
                rname = f'{base}__aapt{n}'
                n += 1
                sub = ET.ElementTree(inner[0])
                walk(inner[0])
                sub.write(os.path.join(os.path.dirname(path), rname + '.xml'), encoding='utf-8', xml_declaration=True)
                el.remove(child)
                el.set(f'{{{ns}}}{local}', f'@{typ}/{rname}')
                count('aapt:attr inline resources extracted')
            else:
                walk(child)
    walk(root)
    tree.write(path, encoding='utf-8', xml_declaration=True)

if __name__ == '__main__':
    main()
