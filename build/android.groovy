// Maven glue for an Android app built without Gradle / Android SDK (run by gmavenplus in 'initialize').
//  1. unpack every resolved AAR (any scope) into target/aars/<groupId>__<artifactId>/
//  2. put each AAR's classes.jar on the compile/test class path by pointing the resolved
//     artifact at classes.jar and giving it an artifact handler with addedToClasspath=true
//     (Maven's own handler for type 'aar' keeps it off every class path)
//  3. list the AAR dirs for build/aapt.sh, then run it (R.java + resource apk + test_config.properties)
//  4. register target/generated-sources/r as a source root and the generated Robolectric
//     config dir as a test resource dir
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
aarRoot.mkdirs()

def onClasspath = new DefaultArtifactHandler('aar')
onClasspath.addedToClasspath = true
onClasspath.extension = 'aar'
onClasspath.language = 'java'

def lines = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    def dir = new File(aarRoot, "${a.groupId}__${a.artifactId}")
    def stamp = new File(dir, '.unpacked-from')
    if (!stamp.exists() || stamp.text != aar.absolutePath) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return
                if (e.isDirectory()) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> zip.getInputStream(e).withCloseable { os << it } }
            }
        }
        stamp.text = aar.absolutePath
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.isFile()) {
        a.file = classes
        a.artifactHandler = onClasspath
    }
    def extraJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }
    if (extraJars) log.warn("AAR ${a} has libs/*.jar not put on the class path: ${extraJars*.name}")
    lines << "${a.scope}\t${dir.absolutePath}"
}
new File(aarRoot, 'aars.txt').text = lines.join('\n') + '\n'

// resources: aapt v1 -> R.java for app + every library package, resource apk, Robolectric config
def script = new File(project.basedir, 'build/aapt.sh')
def proc = new ProcessBuilder('bash', script.path, project.basedir.path, target.path,
        project.properties['android.package'] as String).redirectErrorStream(true).start()
def out = proc.inputStream.text
if (proc.waitFor() != 0) {
    throw new IllegalStateException("build/aapt.sh failed:\n" + out)
}
if (out.trim()) log.debug(out)

project.addCompileSourceRoot(new File(target, 'generated-sources/r').path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
def cfg = new Resource(); cfg.directory = new File(target, 'generated-test-resources/robolectric').path
project.addTestResource(cfg)



