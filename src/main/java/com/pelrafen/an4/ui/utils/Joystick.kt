package com.pelrafen.an4.ui.utils

import android.view.MotionEvent
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sin
import androidx.compose.ui.geometry.Size as GeometrySize

/**
 * JoystickBackground створює фоновий елемент для джойстика.
 *
 * Параметри:
 * - content: лямбда-функція, яка визначає вміст фона, що розміщується в межах BoxScope.
 */
@Composable
fun JoystickBackground(content: @Composable BoxScope.() -> Unit = {}) {
    Box(
        modifier = Modifier
            .background(Color(0x20202020), CircleShape)
            .border(1.dp, Color.White, CircleShape)
            .fillMaxSize(),
        content = content
    )
}

/**
 * JoystickHandle створює ручку для джойстика.
 * Цей компонент є частиною джойстика, яка користувач може перетягувати або натискати.
 *
 * Параметри:
 * - modifier: Modifier, який визначає вигляд та поведінку ручки джойстика, такі як розмір і вирівнювання.
 * - vector: можливий векторний малюнок, який може бути відображений в рукоятці.
 */
@Composable
fun JoystickHandle(modifier: Modifier = Modifier, vector: ImageVector? = null) {
    Box(
        modifier = Modifier
            .background(Color(0x20808080), CircleShape)
            .padding(Margin.s)
            .then(modifier)
    ) {
        Box(
            modifier = Modifier
                .background(Color.White, CircleShape)
                .border(1.dp, Color(0x80808080), CircleShape)
                .fillMaxSize(),
        ) {
            vector?.let {
                Icon(
                    modifier = Modifier
                        .size(Size.t)
                        .align(Alignment.Center),
                    imageVector = it, contentDescription = null, tint = Color.DarkGray
                )
            }
        }
    }
}

/**
 * JoyStickLines2D створює лінії, що проходять через центр джойстика,
 * щоб полегшити вирівнювання ручки джойстика по осях.
 * Ці лінії відображаються поверх фону джойстика.
 *
 * Параметри:
 * - modifier: Modifier, який визначає вигляд та розмір області з лініями.
 */
@Composable
fun JoyStickLines2D(modifier: Modifier = Modifier) {
    Box(modifier = Modifier
        .fillMaxSize()
        .then(modifier)) {
        // The gradient fades each axis line to transparent at both ends.
        Box(modifier = Modifier
            .width(1.dp)
            .fillMaxHeight()
            .align(Alignment.Center)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent, Color(0x80808080), Color.Transparent
                    )
                )
            ))
        Box(modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .align(Alignment.Center)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color.Transparent, Color(0x80808080), Color.Transparent
                    )
                )
            ))
    }
}

/**
 * JoyStick2D створює 2D джойстик з впорядкованими функціональними можливостями.
 * Він починає анімацію перетягування від центра джойстика та оновлює поточні координати.
 * Він також виконує функцію зворотного виклику при завершенні перетягування.
 *
 * Параметри:
 * - modifier: Modifier, який визначає вигляд та поведінку джойстика, такі як розмір і вирівнювання.
 * - handle: лямбда-функція, яка визначає ручку джойстика, що буде використовуватися для натискання або перетягування.
 * - background: лямбда-функція, яка визначає фон джойстика, на якому розміщена ручка.
 * - onDragStart: функція зворотного виклику, яка викликається при початку перетягування.
 * - onDragEnd: функція зворотного виклику, яка викликається при завершенні перетягування.
 * - onValueChange: функція зворотного виклику, яка викликається при зміні значень координат.
 * - offset: Offset, який визначає початкові координати ручки.
 * - released: булевий прапорець, який вказує на те, чи повертається ручка до центра після відпускання.
 * - samplePeriod: тривалість періоду запису значень координат.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JoyStick2D(
    modifier: Modifier = Modifier,
    handle: @Composable BoxScope.() -> Unit,
    background: @Composable BoxScope.() -> Unit,
    onDragStart: () -> Unit = {},
    onDragEnd: () -> Unit = {},
    onValueChange: (x: Float, y: Float) -> Unit = { _, _ -> },
    offset: Offset = Offset(0f, 0f),
    released: Boolean = true,
    samplePeriod: Long = 500
) {
    // Written on every move but only read inside updateHandleOffset; the handle angle in radians,
    // in the range -π..π.
    val angle = remember { mutableFloatStateOf(0f) }
    val currentOffset = remember { mutableStateOf(Offset.Zero) }
    val parentCoordinate = remember { mutableStateOf(Offset.Zero) }
    val parentSize = remember { mutableStateOf(GeometrySize.Zero) }
    // The handle is drawn at an animated copy of currentOffset, so it glides back to centre on
    // release. Values sent to onValueChange come from currentOffset itself, not from this lagging
    // copy.
    val handleOffset by animateOffsetAsState(targetValue = currentOffset.value)
    val handleSize = remember { mutableIntStateOf(0) }
    // Half the measured handle width, used to normalise output. The handle is half the smaller
    // side, so in a 256 px square it is 128 px and this is (64, 64). It is zero until the handle
    // has been measured.
    val virtualSize = Offset(handleSize.intValue / 2f, handleSize.intValue / 2f)

    // states for sending values while the joystick is pressed
    val hapticFeedback = LocalHapticFeedback.current
    // With no replay and one buffer slot, a second emit suspends while the collector sits in its
    // delay. The emitting effect restarts on each offset change, so a waiting emit is cancelled
    // and replaced by the newer value.
    val flowState =
        remember { mutableStateOf(MutableSharedFlow<Offset>(extraBufferCapacity = 1)) }
    val dragStarted = remember { mutableStateOf(Offset.Zero) }
    val isPressed = remember { mutableStateOf(false) }

    // set start point for positioning
    LaunchedEffect(parentSize.value) {
        // The start offset is in units of half the parent size, with y pointing down. For (0.5,
        // 0.5) on a 256 px parent the handle starts at (64, 64). It is ignored when released is
        // false and is applied again whenever the parent size changes.
        if (released) {
            currentOffset.value = Offset(
                x = offset.x * parentSize.value.width / 2,
                y = offset.y * parentSize.value.height / 2
            )
        }
    }

    // coroutine for launching values
    LaunchedEffect(key1 = Unit) {
        // isPressed is checked when the collector takes a value, after the previous delay, so a
        // value buffered during a press but taken after release is dropped. The delay spaces calls
        // from this path at least samplePeriod apart.
        flowState.value.filter { isPressed.value }.collect {
            onValueChange(it.x, it.y)
            delay(samplePeriod)
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                parentCoordinate.value = coordinates.positionInRoot()
            }
            .then(modifier)
            .pointerInteropFilter { event: MotionEvent ->
                when (event.action) {
                    // event.action is compared unmasked, so secondary-pointer down and up actions
                    // match no branch and are ignored.
                    MotionEvent.ACTION_DOWN -> {
                        isPressed.value = true
                        onDragStart()
                        // Moves are applied as deltas from this point, which is advanced after
                        // every applied move.
                        dragStarted.value = Offset(x = event.x, y = event.y)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val position = Offset(x = event.x, y = event.y)
                        val dragAmount = position - dragStarted.value
                        if (dragAmount != Offset.Zero) {
                            // Zero deltas are skipped so repeated move events at the same spot do
                            // not recompute the position.
                            updateHandleOffset(currentOffset, angle, parentSize, dragAmount)
                            dragStarted.value = position
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isPressed.value = false
                        onDragEnd()
                        if (released) {
                            // The reset offset is emitted while isPressed is already false, so the
                            // filter drops it. The explicit zero below is what reaches the caller,
                            // and it bypasses the samplePeriod spacing.
                            currentOffset.value = Offset.Zero
                            onValueChange(0f, 0f)
                        }
                    }
                }
                // Returning true consumes every event, so the whole gesture stays with the
                // joystick.
                true
            }
    ) {
        // background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates ->
                    parentSize.value = coordinates.size.toSize()
                },
            content = background
        )

        // handle
        Box(
            modifier = Modifier
                .size(minOf(maxWidth, maxHeight) / 2)
                .align(Alignment.Center)
                .offset { handleOffset.toInt() }
                .onGloballyPositioned { coordinates ->
                    handleSize.intValue = coordinates.size.width
                },
            content = handle
        )

        // handle position relative to the handle size
        LaunchedEffect(currentOffset.value) {
            // Output is the offset in half-handle units, with y negated so that up is positive. On
            // a 256 px square the radius is clamped to 128 px, so values reach ±2.0. Dividing by a
            // zero size before measurement gives a non-finite result, which becomes 0.
            flowState.value.emit(
                Offset(
                    x = (currentOffset.value.x / virtualSize.x).let {
                        if (it.isFinite()) it else 0f
                    }, y = -(currentOffset.value.y / virtualSize.y).let {
                        if (it.isFinite()) it else 0f
                    }
                )
            )
        }
    }
}

/**
 * JoyStick1D создает одномерный джойстик с определенными функциональными возможностями.
 * Он начинает анимацию перетаскивания из центра джойстика и обновляет текущие координаты.
 * Он также выполняет функцию обратного вызова при завершении перетаскивания.
 */
@Composable
fun JoyStick1D(
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    onDragStart: () -> Unit = {},
    onDragEnd: () -> Unit = {},
    onValueChange: (x: Float) -> Unit = {},
    period: Long = 500, // пауза между отправками значений контроллера
    released: Boolean = true,
    offsetY: Float = 0f
) {
    // The stick is taller than wide, so its value is the 2D stick's y (up positive); x is dropped.
    JoyStick2D(
        modifier = Modifier
            .height(Size.h)
            .width(Size.m)
            .then(modifier),
        handle = { JoystickHandle(vector = vector) },
        background = {
            Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = Color.White)
        },
        onDragStart = onDragStart,
        onDragEnd = onDragEnd, onValueChange = { _, y ->
            onValueChange(y)
        },
        offset = Offset(0f, offsetY),
        released = released,
        samplePeriod = period
    )
}

/**
 * JoystickBackgroundIcon создает иконку, отображаемую на фоне джойстика.
 * Эта иконка размещается на фоне джойстика и может служить ориентиром для пользователя
 * при взаимодействии с джойстиком.
 *
 * Параметры:
 * - modifier: Modifier, который определяет внешний вид и поведение иконки, такие как размер и выравнивание.
 * - vector: ImageVector - векторный образ иконки, которую необходимо отобразить.
 */
@Composable
private fun JoystickBackgroundIcon(modifier: Modifier = Modifier, vector: ImageVector) {
    Icon(
        modifier = Modifier
            .size(Size.s)
            .padding(Margin.m)
            .then(modifier),
        imageVector = vector,
        contentDescription = null,
        tint = Color.Gray.copy(0.5f)
    )
}

/**
 * Cursor размещает на фоне стрелки курсора для управления по осям.
 *
 * Параметры:
 * - modifier: Modifier, который определяет внешний вид и размер курсора.
 * - background: лямбда-функция, которая определяет фон курсора.
 * - onValueChange: лямбда-функция, вызываемая при нажатии на стрелку с направлением по осям.
 * - onLongPress: лямбда-функция, вызываемая при нажатии и удержании стрелки.
 */
@Composable
fun Cursor(
    modifier: Modifier = Modifier,
    background: @Composable BoxScope.() -> Unit,
    onValueChange: (x: Float, y: Float) -> Unit = { _, _ -> },
    onLongPress: () -> Unit = {},
) {
    BoxWithConstraints(modifier = Modifier.then(modifier)) {
        background()
        CursorArrow(
            modifier = Modifier.align(Alignment.TopCenter),
            vector = Icons.Default.KeyboardArrowUp,
            onClick = { onValueChange(0f, 1f) },
            onPress = onLongPress
        )
        CursorArrow(
            modifier = Modifier.align(Alignment.BottomCenter),
            vector = Icons.Default.KeyboardArrowDown,
            onClick = { onValueChange(0f, -1f) },
            onPress = onLongPress
        )
        CursorArrow(
            modifier = Modifier.align(Alignment.CenterStart),
            vector = Icons.Default.KeyboardArrowLeft,
            onClick = { onValueChange(-1f, 0f) },
            onPress = onLongPress
        )
        CursorArrow(
            modifier = Modifier.align(Alignment.CenterEnd),
            vector = Icons.Default.KeyboardArrowRight,
            onClick = { onValueChange(1f, 0f) },
            onPress = onLongPress
        )
    }
}

/**
 * CursorArrow создает стрелку курсора, которая отображается на контроле для управления ей.
 * Стрелка имеет два режима взаимодействия: нажатие и нажать и удержать. Они используются для управления.
 *
 * Параметры:
 * - modifier: Modifier, который определяет внешний вид и поведение стрелки курсора, такие как размер и выравнивание.
 * - vector: ImageVector - векторный образ иконки стрелки курсора, которую необходимо отобразить.
 * - onClick: лямбда-функция, вызываемая при нажатии на стрелку курсора.
 * - onPress: лямбда-функция, вызываемая при нажатии и удержании стрелки курсора.
 */
@Composable
private fun CursorArrow(
    modifier: Modifier = Modifier,
    vector: ImageVector,
    onClick: () -> Unit,
    onPress: () -> Unit
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val color = MaterialTheme.colorScheme.onSurfaceVariant
    Icon(
        modifier = Modifier
            .size(Size.m)
            .padding(Margin.m)
            .pointerInput(Unit) {
                // onClick fires on touch-down, before the release is known, so a long press also
                // fires onClick first and then onPress.
                detectTapGestures(onPress = { position ->
                    val press = PressInteraction.Press(position)
                    interactionSource.emit(press)
                    onClick()
                    tryAwaitRelease()
                    interactionSource.emit(PressInteraction.Release(press))
                }, onLongPress = {
                    onPress()
                })
            }
            .then(modifier),
        imageVector = vector,
        contentDescription = null,
        tint = color
    )
}

@Preview
@Composable
fun PreviewJoyStick() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Margin.m),
        verticalAlignment = Alignment.Top
    ) {
        JoyStick2D(
            modifier = Modifier.size(256.dp),
            handle = {
                Icon(
                    modifier = Modifier
                        .size(Size.t)
                        .align(Alignment.Center),
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    tint = Color.DarkGray
                )
            },
            background = { JoystickBackground { JoyStickLines2D() } },
            onDragStart = {},
            onDragEnd = {},
            onValueChange = { _, _ -> },
            offset = Offset(0.5f, 0.5f),
            released = true,
        )
        JoyStick2D(
            modifier = Modifier
                .height(256.dp)
                .width(64.dp),
            handle = {
                Icon(
                    modifier = Modifier
                        .size(Size.t)
                        .align(Alignment.Center),
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    tint = Color.DarkGray
                )
            },
            background = { JoystickBackground { JoyStickLines2D() } },
            released = true,
        )
        JoyStick1D(
            onValueChange = { },
        )
    }
}

/**
 * offset {} takes whole pixels, so each coordinate is rounded to the nearest pixel.
 */
private fun Offset.toInt() = IntOffset(x.roundToInt(), y.roundToInt())

/**
 * Applies a drag delta and clamps the result to a circle whose radius is half the parent height.
 * Example on a 200×200 parent starting at (0, 0): a drag of (90, 120) gives an angle of
 * atan(120/90) ≈ 0.927. The radius is 90/0.6 = 150, which is clamped to 100, giving (60, 80).
 */
fun updateHandleOffset(
    currentOffset: MutableState<Offset>,
    angle: MutableFloatState,
    parentSize: MutableState<GeometrySize>,
    offset: Offset,
) {
    // define x, y for current coordinates of the handle
    var x = currentOffset.value.x + offset.x
    // atan2 returns -π..π, so the angle carries the quadrant and the radius is never negative.
    // For example, (-60, 80) gives a radius of 100, which maps back to (-60, 80).
    var y = currentOffset.value.y + offset.y
    // define angle tan for the calculation x,y by radius
    angle.floatValue = atan2(y, x)

    // calculate temporary value for the radius
    var radius = hypot(x, y)

    // coerce-in for the radius by half of the parent height
    radius = radius.coerceIn(-parentSize.value.height / 2, parentSize.value.height / 2)

    // The radius is clamped by height only, so on a parent narrower than it is tall this width
    // clamp also cuts x. The 0.01 slack lets each coordinate pass half the size by at most 0.01
    // px.
    x = (radius * cos(angle.floatValue)).coerceIn(
        -parentSize.value.width / 2 - 0.01f,
        parentSize.value.width / 2 + 0.01f
    )
    y = (radius * sin(angle.floatValue)).coerceIn(
        -parentSize.value.height / 2 - 0.01f,
        parentSize.value.height / 2 + 0.01f
    )
    currentOffset.value =
        Offset(x = x, y = y)

}
