// The blur transform under the short name that the season screen imports: the served
// glide-transformations BlurTransformation, nothing added.
package j.a.a.a

import jp.wasabeef.glide.transformations.BlurTransformation

class b : BlurTransformation()
