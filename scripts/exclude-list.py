#!/usr/bin/env python3
"""Compile a worktree and keep THE EXCLUDE LIST in its pom.xml honest.

usage: scripts/exclude-list.py ROOT [--include PATH ...] [--check]
  --include PATH : take these files (paths under src/main/java, or folders) off the exclude list first
  --check        : only compile once and print the errors (no change to pom.xml)
Default: fixpoint - compile; every file with a compile error goes (back) onto the exclude list;
repeat until the build is green. Prints the files it had to add, with their first errors.
Stale app classes are deleted before each compile (classes newer than target/aar/aars.txt).
"""
import re, subprocess, sys, os, collections
root = os.path.abspath(sys.argv[1]); args = sys.argv[2:]
pom = os.path.join(root, 'pom.xml')
LIST = re.compile(r'(<!-- THE EXCLUDE LIST[^\n]*\n\s*<excludes>\n?)(.*?)(\s*</excludes>)', re.S)

def read_list():
    return set(re.findall(r'<exclude>(.*?)</exclude>', LIST.search(open(pom).read()).group(2)))

def write_list(s):
    p = open(pom).read(); m = LIST.search(p)
    body = ''.join(f'                    <exclude>{f}</exclude>\n' for f in sorted(s))
    open(pom, 'w').write(p[:m.start()] + m.group(1) + body.rstrip('\n') + m.group(3) + p[m.end():])

def compile_once():
    cmd = ('cd "%s" && if [ -f target/aar/aars.txt ]; then find target/classes -newer target/aar/aars.txt '
           '-name "*.class" -delete 2>/dev/null; fi; mvn -B -o compile' % root)
    r = subprocess.run(cmd, shell=True, capture_output=True, text=True)
    errs = collections.defaultdict(list)
    for line in r.stdout.splitlines():
        m = re.search(r'target/built-sources/([^\s:]+\.(?:kt|java))[:\[]?(.*)', line)
        if m and ('ERROR' in line):
            errs[m.group(1)].append(m.group(2).strip()[:200])
    return r.returncode, errs, r.stdout

if '--include' in args:
    inc = [a.split('src/main/java/', 1)[-1] for a in args[args.index('--include') + 1:] if not a.startswith('--')]
    cur = read_list(); keep = set()
    for f in cur:
        if any(f == i.rstrip('/') or f.startswith(i.rstrip('/') + '/') for i in inc):
            continue
        keep.add(f)
    print(f'took {len(cur) - len(keep)} files off the exclude list'); write_list(keep)

if '--check' in args:
    rc, errs, out = compile_once()
    for f, e in sorted(errs.items()):
        print(f'--- {f}'); print('\n'.join('   ' + x for x in e[:15]))
    if rc and not errs:
        print('\n'.join(l for l in out.splitlines() if 'ERROR' in l)[:5000])
    print('BUILD', 'OK' if rc == 0 else 'FAILED'); sys.exit(rc)

added = {}
for it in range(60):
    rc, errs, out = compile_once()
    if rc == 0: break
    if not errs:
        print('\n'.join(l for l in out.splitlines() if 'ERROR' in l)[:5000]); sys.exit(1)
    cur = read_list()
    for f, e in errs.items():
        if f not in cur: added[f] = e
    write_list(cur | set(errs))
for f, e in sorted(added.items()):
    print(f'excluded {f}:'); print('\n'.join('   ' + x for x in e[:5]))
print(f'BUILD OK; exclude list: {len(read_list())} files; newly excluded: {len(added)}')
